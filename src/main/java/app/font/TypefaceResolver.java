/*
 * Resolves typefaces by weight and int style, for the sans-serif family or as fallback.
 */
package app.font;

import android.graphics.Typeface;

public interface TypefaceResolver {
   Typeface resolveFallbackTypeface(FontWeight weight, int style);

   Typeface resolveTypeface(SansSerifFontFamily family, FontWeight weight, int style);
}
