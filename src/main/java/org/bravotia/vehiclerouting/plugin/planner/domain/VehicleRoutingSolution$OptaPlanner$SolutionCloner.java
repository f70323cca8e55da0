/*
 * Deep-copies a VehicleRoutingSolution for the solver: the score and depot list are shared with
 * the original, while each PlanningVisit and PlanningVehicle reachable from the visit and vehicle
 * lists is copied. One IdentityHashMap, created per cloneSolution call, is threaded through the
 * three recursive clone methods and maps each original object to its copy. Each method records its
 * new copy in that map before following references, so shared and cyclic links between visits and
 * vehicles resolve to a single copy. Only the exact VehicleRoutingSolution class is accepted.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;

public final class VehicleRoutingSolution$OptaPlanner$SolutionCloner implements SolutionCloner {

  public Object cloneSolution(Object original) {
    // Identity, not equals, decides whether an object was already copied, so two equal but
    // distinct entities still get separate copies.
    Map clonedEntityMap = new IdentityHashMap();
    return cloneSolutionRun((VehicleRoutingSolution) original, clonedEntityMap);
  }

  private static VehicleRoutingSolution cloneSolutionRun(
    VehicleRoutingSolution original,
    Map clonedEntityMap) {
    // A null solution clones to null.
    if (original == null) {
      return null;
    }
    VehicleRoutingSolution existingClone = (VehicleRoutingSolution)clonedEntityMap.get(original);
    if (existingClone != null) {
      return existingClone;
    }
    Class originalClass = original.getClass();
    // Exact class match: any subclass of VehicleRoutingSolution is rejected with
    // IllegalArgumentException.
    if (!VehicleRoutingSolution.class.equals(originalClass)) {
      throw new IllegalArgumentException("Failed to create clone: encountered (" +
        originalClass + ") which is not a known subclass of the solution class (" + 
        VehicleRoutingSolution.class + "). The known subclasses are [" +
        "org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution" + "].\n" +
        "Maybe use DomainAccessType.REFLECTION?");
    }
    VehicleRoutingSolution clone = new VehicleRoutingSolution();
    // Registered before any field is copied so recursive calls that reach this solution get this
    // clone back.
    clonedEntityMap.put(original, clone);
    // Score and depots are shared; visits and vehicles are planning entities and get deep-cloned.
    clone.$set$optaplanner$__field$__score(original.$get$optaplanner$__field$__score());
    // The depot list is assigned by reference, so the clone and the original hold the same list
    // object.
    clone.$set$optaplanner$__field$__depotList(original.$get$optaplanner$__field$__depotList());
    List clonedVisitList;
    List originalVisitList = original.$get$optaplanner$__field$__visitList();
    if (originalVisitList != null) {
      // Sized to the original; order and null entries are kept, so index i in the copy corresponds
      // to index i in the original.
      clonedVisitList = new ArrayList(originalVisitList.size());
      Iterator visitIterator = originalVisitList.iterator();

      while(visitIterator.hasNext()) {
        Object originalVisit = visitIterator.next();
        PlanningVisit clonedVisit;
        if (originalVisit != null) {
          if (originalVisit instanceof PlanningVisit) {
            clonedVisit = clonePlanningVisit((PlanningVisit)originalVisit, clonedEntityMap);
          } else {
            clonedVisit = (PlanningVisit)originalVisit;
          }
        } else {
          clonedVisit = null;
        }
        clonedVisitList.add(clonedVisit);
      }
    } else {
      clonedVisitList = null;
    }

    clone.$set$optaplanner$__field$__visitList(clonedVisitList);
    List clonedVehicleList;
    List originalVehicleList = original.$get$optaplanner$__field$__vehicleList();
    if (originalVehicleList != null) {
      // Vehicles already copied while following visit links come back from the map, so list
      // entries and visit links point to the same copies.
      clonedVehicleList = new ArrayList(originalVehicleList.size());
      Iterator vehicleIterator = originalVehicleList.iterator();

      while(vehicleIterator.hasNext()) {
        Object originalVehicle = vehicleIterator.next();
        PlanningVehicle clonedVehicle;
        if (originalVehicle != null) {
          if (originalVehicle instanceof PlanningVehicle) {
            clonedVehicle = clonePlanningVehicle((PlanningVehicle)originalVehicle, clonedEntityMap);
          } else {
            clonedVehicle = (PlanningVehicle)originalVehicle;
          }
        } else {
          clonedVehicle = null;
        }
        clonedVehicleList.add(clonedVehicle);
      }
    } else {
      clonedVehicleList = null;
    }

    clone.$set$optaplanner$__field$__vehicleList(clonedVehicleList);
    return clone;
  }

  private static PlanningVisit clonePlanningVisit(PlanningVisit original, Map clonedEntityMap) {
    PlanningVisit existingClone = (PlanningVisit)clonedEntityMap.get(original);
    if (existingClone != null) {
      return existingClone;
    }
    PlanningVisit clone = new PlanningVisit();
    // Putting the copy in the map before following links ends cycles: if vehicle V has next visit
    // A and A has V as previous standstill, cloning A copies V, V's next visit finds A's copy in
    // the map, and A's vehicle link reuses V's copy.
    clonedEntityMap.put(original, clone);
    clone.$set$optaplanner$__field$__id(original.$get$optaplanner$__field$__id());
    clone.$set$optaplanner$__field$__demand(original.$get$optaplanner$__field$__demand());
    // The location is copied by reference, not cloned.
    clone.$set$optaplanner$__field$__location(original.$get$optaplanner$__field$__location());
    Standstill clonedPreviousStandstill;
    Standstill originalPreviousStandstill = original.$get$optaplanner$__field$__previousStandstill();
    if (originalPreviousStandstill != null) {
      // The previous standstill may be a visit or a vehicle, so the runtime type picks the clone
      // method; other Standstill kinds are kept as is.
      if (originalPreviousStandstill instanceof PlanningVisit) {
        clonedPreviousStandstill = clonePlanningVisit((PlanningVisit)originalPreviousStandstill, clonedEntityMap);
      } else if (originalPreviousStandstill instanceof PlanningVehicle) {
        clonedPreviousStandstill = clonePlanningVehicle((PlanningVehicle)originalPreviousStandstill, clonedEntityMap);
      } else {
        clonedPreviousStandstill = originalPreviousStandstill;
      }
    } else {
      clonedPreviousStandstill = null;
    }

    clone.$set$optaplanner$__field$__previousStandstill(clonedPreviousStandstill);
    PlanningVisit clonedNextVisit;
    PlanningVisit originalNextVisit = original.$get$optaplanner$__field$__nextVisit();
    if (originalNextVisit != null) {
      if (originalNextVisit instanceof PlanningVisit) {
        clonedNextVisit = clonePlanningVisit(originalNextVisit, clonedEntityMap);
      } else {
        clonedNextVisit = originalNextVisit;
      }
    } else {
      clonedNextVisit = null;
    }

    clone.$set$optaplanner$__field$__nextVisit(clonedNextVisit);
    PlanningVehicle clonedVehicle;
    PlanningVehicle originalVehicle = original.$get$optaplanner$__field$__vehicle();
    if (originalVehicle != null) {
      if (originalVehicle instanceof PlanningVehicle) {
        // Usually a map hit, since the vehicle is often copied already through the
        // previous-standstill chain.
        clonedVehicle = clonePlanningVehicle(originalVehicle, clonedEntityMap);
      } else {
        clonedVehicle = originalVehicle;
      }
    } else {
      clonedVehicle = null;
    }

    clone.$set$optaplanner$__field$__vehicle(clonedVehicle);
    return clone;
  }

  private static PlanningVehicle clonePlanningVehicle(PlanningVehicle original, Map clonedEntityMap) {
    PlanningVehicle existingClone = (PlanningVehicle)clonedEntityMap.get(original);
    if (existingClone != null) {
      return existingClone;
    }
    PlanningVehicle clone = new PlanningVehicle();
    // Registered first so a visit reached through the next-visit link that points back at this
    // vehicle gets this same copy.
    clonedEntityMap.put(original, clone);
    clone.$set$optaplanner$__field$__capacity(original.$get$optaplanner$__field$__capacity());
    // Depot and capacity are shared by reference, matching the solution's shared depot list.
    clone.$set$optaplanner$__field$__depot(original.$get$optaplanner$__field$__depot());
    clone.$set$optaplanner$__field$__id(original.$get$optaplanner$__field$__id());
    PlanningVisit clonedNextVisit;
    PlanningVisit originalNextVisit = original.$get$optaplanner$__field$__nextVisit();
    if (originalNextVisit != null) {
      if (originalNextVisit instanceof PlanningVisit) {
        clonedNextVisit = clonePlanningVisit(originalNextVisit, clonedEntityMap);
      } else {
        clonedNextVisit = originalNextVisit;
      }
    } else {
      clonedNextVisit = null;
    }

    clone.$set$optaplanner$__field$__nextVisit(clonedNextVisit);
    return clone;
  }

}
