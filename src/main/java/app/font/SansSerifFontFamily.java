/*
 * Sans-serif font family; only toString is overridden, returning a fixed label.
 */
package app.font;

public final class SansSerifFontFamily extends FontFamily {
   public String toString() {
      return "FontFamily.SansSerif";
   }
}
