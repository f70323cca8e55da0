/*
 * Planning entity whose only real decision is previousStandstill. The solver derives nextVisit and
 * vehicle from it whenever it changes. Together with PlanningVehicle, this forms chains: a
 * vehicle, then a visit, then further visits, each pointing back to the one before it. id, demand
 * and location are inputs that the solver does not change.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

/** A visit to a location, chained after a vehicle or another visit. */
@PlanningEntity
public class PlanningVisit implements Standstill {

  private long id;
  private int demand;
  private PlanningLocation location;
  /**
   * A chained variable takes either a vehicle from vehicleRange or another visit from visitRange.
   * No two entities may share the same predecessor, so each chain is a single line that starts at
   * one vehicle.
   */
  @PlanningVariable(graphType = PlanningVariableGraphType.CHAINED, valueRangeProviderRefs = { "vehicleRange", "visitRange" })
  private Standstill previousStandstill;
  /**
   * This is the visit that names this one as its predecessor, or null at the end of the chain.
   */
  @InverseRelationShadowVariable(sourceVariableName = "previousStandstill")
  private PlanningVisit nextVisit;
  /**
   * This is the vehicle at the head of the chain. For a chain of vehicle V, then visit A, then
   * visit B, both A and B get V.
   */
  @AnchorShadowVariable(sourceVariableName = "previousStandstill")
  private PlanningVehicle vehicle;

  public long $get$optaplanner$__field$__id() { return id; }
  public void $set$optaplanner$__field$__id(long id) { this.id = id; }
  public int $get$optaplanner$__field$__demand() { return demand; }
  public void $set$optaplanner$__field$__demand(int demand) { this.demand = demand; }
  public PlanningLocation $get$optaplanner$__field$__location() { return location; }
  public void $set$optaplanner$__field$__location(PlanningLocation location) { this.location = location; }
  public Standstill $get$optaplanner$__field$__previousStandstill() { return previousStandstill; }
  public void $set$optaplanner$__field$__previousStandstill(Standstill previousStandstill) { this.previousStandstill = previousStandstill; }
  public PlanningVisit $get$optaplanner$__field$__nextVisit() { return nextVisit; }
  public void $set$optaplanner$__field$__nextVisit(PlanningVisit nextVisit) { this.nextVisit = nextVisit; }
  public PlanningVehicle $get$optaplanner$__field$__vehicle() { return vehicle; }
  public void $set$optaplanner$__field$__vehicle(PlanningVehicle vehicle) { this.vehicle = vehicle; }
}
