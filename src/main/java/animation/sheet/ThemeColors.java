/*
 * Holds ten packed long color values and picks one of four of them by surface and emphasis. equals
 * compares all ten fields and hashCode folds all ten in order, so two instances with the same
 * values compare and hash alike.
 */
package animation.sheet;

import util.FloatUtilsKt;

public final class ThemeColors {
    public final long color0;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    public ThemeColors(long color0, long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
    }

    /**
     * Only color1, color3, color6 and color8 can be returned: dark and high gives color1, dark and
     * low gives color3, light and high gives color6, light and low gives color8.
     */
    public final long colorFor(boolean darkSurface, boolean highEmphasis) {
        return darkSurface
            ? (highEmphasis ? color1 : color3)
            : (highEmphasis ? color6 : color8);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeColors)) {
            return false;
        }
        ThemeColors other = (ThemeColors) o;
        return this.color0 == other.color0 && 
               this.color1 == other.color1 && 
               this.color2 == other.color2 && 
               this.color3 == other.color3 && 
               this.color4 == other.color4 && 
               this.color5 == other.color5 && 
               this.color6 == other.color6 && 
               this.color7 == other.color7 && 
               this.color8 == other.color8 && 
               this.color9 == other.color9;
    }

    @Override
    public final int hashCode() {
        int hash;
        
        hash = Long.hashCode(color0);
        // Only this first step multiplies the seed by 31 before the call; the later steps pass the
        // running hash through unchanged.
        hash = FloatUtilsKt.hashStep(hash * 31, 31, color1);
        hash = FloatUtilsKt.hashStep(hash, 31, color2);
        hash = FloatUtilsKt.hashStep(hash, 31, color3);
        hash = FloatUtilsKt.hashStep(hash, 31, color4);
        hash = FloatUtilsKt.hashStep(hash, 31, color5);
        hash = FloatUtilsKt.hashStep(hash, 31, color6);
        hash = FloatUtilsKt.hashStep(hash, 31, color7);
        hash = FloatUtilsKt.hashStep(hash, 31, color8);
        
        // The last field is added without a hashStep, following the same pattern as FourColors.
        return hash + Long.hashCode(color9);
    }
}
