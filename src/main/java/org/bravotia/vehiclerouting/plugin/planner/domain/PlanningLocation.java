package org.bravotia.vehiclerouting.plugin.planner.domain;

/** A place on the map. A problem fact: clones share it. */
public class PlanningLocation {
}
