/*
 * Immutable value of six push-notification switches: one urgent flag, four regular flags for
 * morning, noon, evening and night, and a pushFromDmenuNewsEnabled flag. The constructor sets all
 * six once, and equals, hashCode and toString each read all six. Two instances with the same flags
 * are therefore equal, hash alike and print alike, so they can serve as map keys or be compared to
 * detect a changed setting.
 */
package app.account;

public final class PushSettings {
   public final boolean pushFromDmenuNewsEnabled;
   public final boolean pushRegularEveningEnabled;
   public final boolean pushRegularMorningEnabled;
   public final boolean pushRegularNightEnabled;
   public final boolean pushRegularNoonEnabled;
   public final boolean pushUrgentEnabled;

   /**
    * Parameters run urgent, morning, noon, evening, night, then dmenu news, unlike the field
    * declaration order; all six are booleans, so a caller that swaps two positions still compiles.
    */
   public PushSettings(boolean pushUrgentEnabled, boolean pushRegularMorningEnabled, boolean pushRegularNoonEnabled, boolean pushRegularEveningEnabled, boolean pushRegularNightEnabled, boolean pushFromDmenuNewsEnabled) {
      this.pushUrgentEnabled = pushUrgentEnabled;
      this.pushRegularMorningEnabled = pushRegularMorningEnabled;
      this.pushRegularNoonEnabled = pushRegularNoonEnabled;
      this.pushRegularEveningEnabled = pushRegularEveningEnabled;
      this.pushRegularNightEnabled = pushRegularNightEnabled;
      this.pushFromDmenuNewsEnabled = pushFromDmenuNewsEnabled;
   }

   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof PushSettings) {
         PushSettings settings = (PushSettings)other;
         // Every flag must match; any single difference makes the objects unequal.
         if (this.pushUrgentEnabled == settings.pushUrgentEnabled && this.pushRegularMorningEnabled == settings.pushRegularMorningEnabled && this.pushRegularNoonEnabled == settings.pushRegularNoonEnabled && this.pushRegularEveningEnabled == settings.pushRegularEveningEnabled && this.pushRegularNightEnabled == settings.pushRegularNightEnabled && this.pushFromDmenuNewsEnabled == settings.pushFromDmenuNewsEnabled) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   public final int hashCode() {
      // Fields are folded in constructor order with the usual 31 multiplier, and Boolean.hashCode
      // yields 1231 for true and 1237 for false, so equal settings always hash alike; int overflow
      // just wraps.
      return Boolean.hashCode(this.pushFromDmenuNewsEnabled) + (((((Boolean.hashCode(this.pushUrgentEnabled) * 31 + Boolean.hashCode(this.pushRegularMorningEnabled)) * 31 + Boolean.hashCode(this.pushRegularNoonEnabled)) * 31 + Boolean.hashCode(this.pushRegularEveningEnabled)) * 31 + Boolean.hashCode(this.pushRegularNightEnabled)) * 31);
   }

   public final String toString() {
      // Fields appear in constructor order, e.g. PushSettings(pushUrgentEnabled=true,
      // pushRegularMorningEnabled=false, ..., pushFromDmenuNewsEnabled=false).
      StringBuilder builder = new StringBuilder("PushSettings(pushUrgentEnabled=");
      builder.append(this.pushUrgentEnabled);
      builder.append(", pushRegularMorningEnabled=");
      builder.append(this.pushRegularMorningEnabled);
      builder.append(", pushRegularNoonEnabled=");
      builder.append(this.pushRegularNoonEnabled);
      builder.append(", pushRegularEveningEnabled=");
      builder.append(this.pushRegularEveningEnabled);
      builder.append(", pushRegularNightEnabled=");
      builder.append(this.pushRegularNightEnabled);
      builder.append(", pushFromDmenuNewsEnabled=");
      builder.append(this.pushFromDmenuNewsEnabled);
      builder.append(')');
      return builder.toString();
   }
}
