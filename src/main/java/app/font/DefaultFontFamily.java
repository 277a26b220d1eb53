/*
 * Default font family; only toString is overridden, returning a fixed label.
 */
package app.font;

public final class DefaultFontFamily extends FontFamily {
   public String toString() {
      return "FontFamily.Default";
   }
}
