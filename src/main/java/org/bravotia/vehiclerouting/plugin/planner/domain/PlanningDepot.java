package org.bravotia.vehiclerouting.plugin.planner.domain;

/** A depot that vehicles start from. A problem fact: clones share it. */
public class PlanningDepot {
}
