/*
 * Menu entry for one Quality value; equality, hash and toString use only that value, and getTitle
 * asks ComposeUtils for its label.
 */
package app.menu;

import app.ui.common.ComposeUtils;

import java.util.Objects;

import options.MenuEntry;

import app.player3.Quality;

public final class ResolutionMenuItem implements MenuEntry {
   public final Quality qualityType;

   public ResolutionMenuItem(Quality qualityType) {
      this.qualityType = qualityType;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ResolutionMenuItem.class == other.getClass()) {
         ResolutionMenuItem item = (ResolutionMenuItem)other;
         // Compares by reference, so items are equal only when they hold the same Quality
         // instance.
         return this.qualityType == item.qualityType;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the single field through Objects.hash, in line with equals on qualityType.
      return Objects.hash(new Object[]{this.qualityType});
   }

   public String toString() {
      return "ResolutionMenuItem{qualityType=" + this.qualityType + "}";
   }

   public String getTitle() {
      return ComposeUtils.qualityLabel(this.qualityType);
   }
}
