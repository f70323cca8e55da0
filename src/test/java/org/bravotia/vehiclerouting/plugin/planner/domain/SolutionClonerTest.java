/*
 * Checks the solution cloner that OptaPlanner builds for VehicleRoutingSolution, with
 * PlanningVisit and PlanningVehicle as entity classes. It copies each vehicle and visit and points
 * every chain link at the copies. The depot list, score, depot and location stay shared. It also
 * rejects a subclass of the solution. The helpers build chains by setting links in both
 * directions, so the clone has a full chain to rebuild.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.impl.domain.solution.descriptor.SolutionDescriptor;

class SolutionClonerTest {

  /**
   * One cloner serves each test; the first test expects it to be a
   * VehicleRoutingSolution$OptaPlanner$SolutionCloner.
   */
  private final SolutionCloner<VehicleRoutingSolution> cloner = SolutionDescriptor
      .buildSolutionDescriptor(VehicleRoutingSolution.class, PlanningVisit.class, PlanningVehicle.class)
      .getSolutionCloner();

  private static PlanningVehicle vehicle(PlanningDepot depot) {
    PlanningVehicle vehicle = new PlanningVehicle();
    vehicle.$set$optaplanner$__field$__depot(depot);
    return vehicle;
  }

  /**
   * Appends a visit after previous, which must be a non-null PlanningVehicle or PlanningVisit. A
   * later visit takes its vehicle from the visit before it, and previous gets this visit as its
   * next visit.
   */
  private static PlanningVisit visit(Standstill previous, PlanningLocation location) {
    PlanningVisit visit = new PlanningVisit();
    visit.$set$optaplanner$__field$__location(location);
    visit.$set$optaplanner$__field$__previousStandstill(previous);
    PlanningVehicle vehicle = previous instanceof PlanningVehicle ? (PlanningVehicle) previous
        : ((PlanningVisit) previous).$get$optaplanner$__field$__vehicle();
    visit.$set$optaplanner$__field$__vehicle(vehicle);
    if (previous instanceof PlanningVehicle) {
      vehicle.$set$optaplanner$__field$__nextVisit(visit);
    } else {
      ((PlanningVisit) previous).$set$optaplanner$__field$__nextVisit(visit);
    }
    return visit;
  }

  @Test
  void clonesVisitsAndVehiclesWithLinksBetweenClones() {
    assertInstanceOf(VehicleRoutingSolution$OptaPlanner$SolutionCloner.class, cloner);
    PlanningDepot depot = new PlanningDepot();
    PlanningLocation location = new PlanningLocation();
    // These calls build two chains, v1 -> a -> b and v2 -> c, all at one shared location.
    PlanningVehicle v1 = vehicle(depot);
    PlanningVehicle v2 = vehicle(depot);
    PlanningVisit a = visit(v1, location);
    PlanningVisit b = visit(a, location);
    PlanningVisit c = visit(v2, location);
    VehicleRoutingSolution original = new VehicleRoutingSolution();
    original.$set$optaplanner$__field$__depotList(List.of(depot));
    original.$set$optaplanner$__field$__vehicleList(Arrays.asList(v1, v2));
    // The list order differs from chain order and holds a null, so the clone must keep each
    // position, including the null at index 1.
    original.$set$optaplanner$__field$__visitList(Arrays.asList(c, null, a, b));
    original.$set$optaplanner$__field$__score(HardSoftLongScore.of(-1, -20));

    VehicleRoutingSolution clone = cloner.cloneSolution(original);

    // Same instance, not equal copies: the depot list and score are shared with the original.
    assertSame(original.$get$optaplanner$__field$__depotList(), clone.$get$optaplanner$__field$__depotList());
    assertSame(original.$get$optaplanner$__field$__score(), clone.$get$optaplanner$__field$__score());
    List<PlanningVehicle> vehicles = clone.$get$optaplanner$__field$__vehicleList();
    List<PlanningVisit> visits = clone.$get$optaplanner$__field$__visitList();
    PlanningVehicle v1c = vehicles.get(0);
    PlanningVehicle v2c = vehicles.get(1);
    PlanningVisit cc = visits.get(0);
    PlanningVisit ac = visits.get(2);
    PlanningVisit bc = visits.get(3);
    assertNull(visits.get(1));
    // Each original entity must map to a different clone object.
    for (Object[] pair : new Object[][] { { v1, v1c }, { v2, v2c }, { a, ac }, { b, bc }, { c, cc } }) {
      assertNotSame(pair[0], pair[1]);
    }
    assertSame(depot, v1c.$get$optaplanner$__field$__depot());
    // Each link must lead to the cloned entity, never back to the original.
    assertSame(ac, v1c.$get$optaplanner$__field$__nextVisit());
    assertSame(cc, v2c.$get$optaplanner$__field$__nextVisit());
    assertSame(v1c, ac.$get$optaplanner$__field$__previousStandstill());
    assertSame(bc, ac.$get$optaplanner$__field$__nextVisit());
    assertSame(ac, bc.$get$optaplanner$__field$__previousStandstill());
    // b got its vehicle through a, so its clone must resolve to v1c as well.
    assertSame(v1c, bc.$get$optaplanner$__field$__vehicle());
    // b ends its chain, so its null next visit stays null.
    assertNull(bc.$get$optaplanner$__field$__nextVisit());
    assertSame(v2c, cc.$get$optaplanner$__field$__previousStandstill());
    assertSame(v2c, cc.$get$optaplanner$__field$__vehicle());
    assertSame(location, cc.$get$optaplanner$__field$__location());
  }

  @Test
  void refusesASubclassOfTheSolution() {
    // An anonymous subclass of the solution makes cloneSolution throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> cloner.cloneSolution(new VehicleRoutingSolution() { }));
  }
}
