/*
 * Font style wrapped as an int: equality and hash use only that int, and toString maps 0 to
 * Normal, 1 to Italic and any other value, such as 2, to Invalid.
 */
package app.font;

public final class FontStyle {
   public final int style;

   public FontStyle(int style) {
      this.style = style;
   }

   public boolean equals(Object other) {
      return other instanceof FontStyle && this.style == ((FontStyle)other).style;
   }

   public int hashCode() {
      return Integer.hashCode(this.style);
   }

   public String toString() {
      String label = "Invalid";
      if (this.style == 0) {
         label = "Normal";
      } else if (this.style == 1) {
         label = "Italic";
      }

      return label;
   }
}
