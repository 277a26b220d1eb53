/*
 * Wraps a set of rollout assignments. Equality and hashing depend only on the set's contents, so
 * two states holding equal assignments compare equal.
 */
package rollout;

import java.util.HashSet;

/**
 * Holds the set of active rollout assignments.
 */
public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutsState) {
      RolloutsState other = (RolloutsState) o;
      return rolloutAssignments.equals(other.rolloutAssignments);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XOR with 0xf4243 keeps the hash a function of the set's hash only, which stays consistent
    // with equals.
    return rolloutAssignments.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
  }
}
