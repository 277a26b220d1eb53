/*
 * Menu entry pairing an int index with a title; equality and hash cover both, while getTitle
 * returns just the title.
 */
package app.menu;

import java.util.Objects;

import options.MenuEntry;

public final class TitledIndexPair implements MenuEntry {
   public final int index;
   public final String title;

   public TitledIndexPair(int index, String title) {
      this.index = index;
      this.title = title;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && TitledIndexPair.class == other.getClass()) {
         TitledIndexPair pair = (TitledIndexPair)other;
         // Index is checked first, so title equals runs only when indices match.
         return this.index == pair.index && this.title.equals(pair.title);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes index and title in that order, covering the same fields as equals.
      return Objects.hash(new Object[]{this.index, this.title});
   }

   public String getTitle() {
      return this.title;
   }
}
