/*
 * Planning entity that anchors one route. Its fields are read and written only through plain
 * accessors that have no logic. Only nextVisit changes while solving, and the solver maintains it
 * from the visits' previousStandstill values.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;

/** A vehicle: the anchor of a chain of visits. */
@PlanningEntity
public class PlanningVehicle implements Standstill {

  private long id;
  private int capacity;
  private PlanningDepot depot;
  /**
   * The solver sets this shadow variable to the visit whose previousStandstill is this vehicle, or
   * to null when no visit follows. Code does not assign it.
   */
  @InverseRelationShadowVariable(sourceVariableName = "previousStandstill")
  private PlanningVisit nextVisit;

  public long $get$optaplanner$__field$__id() { return id; }
  public void $set$optaplanner$__field$__id(long id) { this.id = id; }
  public int $get$optaplanner$__field$__capacity() { return capacity; }
  public void $set$optaplanner$__field$__capacity(int capacity) { this.capacity = capacity; }
  public PlanningDepot $get$optaplanner$__field$__depot() { return depot; }
  public void $set$optaplanner$__field$__depot(PlanningDepot depot) { this.depot = depot; }
  public PlanningVisit $get$optaplanner$__field$__nextVisit() { return nextVisit; }
  public void $set$optaplanner$__field$__nextVisit(PlanningVisit nextVisit) { this.nextVisit = nextVisit; }
}
