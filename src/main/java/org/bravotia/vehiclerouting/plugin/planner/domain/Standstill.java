package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * A place in a vehicle's chain: the vehicle itself at its start, or a visit. A visit's
 * previousStandstill is one of these.
 */
public interface Standstill {
}
