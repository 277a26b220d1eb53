/*
 * Menu entry for a float speed ratio, with equality and hash based on that float and a title
 * showing it to one decimal place.
 */
package app.menu;

import java.util.Locale;
import java.util.Objects;

import options.MenuEntry;

public final class SpeedMenuItem implements MenuEntry {
   public final float speedRatio;

   public SpeedMenuItem(float speedRatio) {
      this.speedRatio = speedRatio;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SpeedMenuItem.class == other.getClass()) {
         SpeedMenuItem item = (SpeedMenuItem)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as differing from -0.0f, matching the
         // boxed Float hash below.
         return Float.compare(item.speedRatio, this.speedRatio) == 0;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.speedRatio});
   }

   public String toString() {
      return "SpeedMenuItem{speedRatio=" + this.speedRatio + '}';
   }

   public String getTitle() {
      // Locale.ENGLISH keeps a dot as separator; 2.0 gives "2.0" and 0.75 rounds half up to "0.8".
      return String.format(Locale.ENGLISH, "%.1f", this.speedRatio);
   }
}
