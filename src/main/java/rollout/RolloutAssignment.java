/*
 * Value type for one rollout assignment: four string identifiers plus a template version. Equality
 * compares all five fields. The hash mixes them with the multiplier 1000003, and toString lists
 * every field.
 */
package rollout;

import util.FloatUtilsKt;

/** The state of a Rollout Assignment. */
public final class RolloutAssignment extends RolloutBase {
  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RolloutBase passes this check, but the cast requires the object to be a
    // RolloutAssignment.
    if (o instanceof RolloutBase) {
      RolloutAssignment other = (RolloutAssignment) o;
      String otherRolloutId = other.rolloutId;
      if (this.rolloutId.equals(otherRolloutId)
          && variantId.equals(other.variantId)
          && parameterKey.equals(other.parameterKey)
          && parameterValue.equals(other.parameterValue)
          && templateVersion == other.templateVersion) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The seed is rolloutId's hash XOR 0xf4243, which is 1000003. Each later string hash is XORed
    // in after multiplying the running value by 1000003.
    int hash =
        ((((rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode()) * 1000003
                    ^ parameterKey.hashCode())
                * 1000003
            ^ parameterValue.hashCode())
        * 1000003;
    long version = this.templateVersion;
    // The long version is folded into an int by XORing its two halves. Version 5 contributes 5,
    // and version 2^32 contributes 1.
    return hash ^ (int) (version >>> 32 ^ version);
  }

  @Override
  public final String toString() {
    StringBuilder builder =
        new StringBuilder("RolloutAssignment{rolloutId=")
            .append(rolloutId)
            .append(", variantId=")
            .append(variantId)
            .append(", parameterKey=")
            .append(parameterKey)
            .append(", parameterValue=")
            .append(parameterValue)
            .append(", templateVersion=");
    // The version value, the closing brace and the builder are handed to FloatUtilsKt.finish to
    // complete the string.
    return FloatUtilsKt.finish(templateVersion, "}", builder);
  }
}
