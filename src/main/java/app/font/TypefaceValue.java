/*
 * Wraps a Typeface as a state value: getValue returns it, and the only constructor sets loaded to
 * true.
 */
package app.font;

import android.graphics.Typeface;

import app.state.StateReader;

public final class TypefaceValue implements StateReader {
   public final Object typeface;
   public final boolean loaded;

   public TypefaceValue(Typeface typeface) {
      this.typeface = typeface;
      this.loaded = true;
   }

   public Object getValue() {
      return this.typeface;
   }
}
