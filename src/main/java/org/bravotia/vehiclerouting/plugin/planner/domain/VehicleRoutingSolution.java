/*
 * Planning solution that holds the facts and entities the solver works on, along with the score it
 * assigns. The class named in solutionCloner copies the solution while solving. Vehicles and
 * visits each serve twice: as entity collections and as the value ranges that
 * PlanningVisit.previousStandstill refers to by id.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/** The routing problem and its plan: depots, vehicles and the visits chained after them. */
@PlanningSolution(solutionCloner = VehicleRoutingSolution$OptaPlanner$SolutionCloner.class)
public class VehicleRoutingSolution {

  @ProblemFactCollectionProperty
  private List<PlanningDepot> depotList;
  /**
   * "vehicleRange" must match the string listed in PlanningVisit's valueRangeProviderRefs exactly.
   * This range supplies the anchors a chain can start from.
   */
  @PlanningEntityCollectionProperty
  @ValueRangeProvider(id = "vehicleRange")
  private List<PlanningVehicle> vehicleList;
  /**
   * "visitRange" lets a visit be placed after another visit.
   */
  @PlanningEntityCollectionProperty
  @ValueRangeProvider(id = "visitRange")
  private List<PlanningVisit> visitList;
  /**
   * HardSoftLongScore compares the hard part first, so a better hard part always wins regardless
   * of the soft part.
   */
  @PlanningScore
  private HardSoftLongScore score;

  public List<PlanningDepot> $get$optaplanner$__field$__depotList() { return depotList; }
  public void $set$optaplanner$__field$__depotList(List<PlanningDepot> depotList) { this.depotList = depotList; }
  public List<PlanningVehicle> $get$optaplanner$__field$__vehicleList() { return vehicleList; }
  public void $set$optaplanner$__field$__vehicleList(List<PlanningVehicle> vehicleList) { this.vehicleList = vehicleList; }
  public List<PlanningVisit> $get$optaplanner$__field$__visitList() { return visitList; }
  public void $set$optaplanner$__field$__visitList(List<PlanningVisit> visitList) { this.visitList = visitList; }
  public HardSoftLongScore $get$optaplanner$__field$__score() { return score; }
  public void $set$optaplanner$__field$__score(HardSoftLongScore score) { this.score = score; }
}
