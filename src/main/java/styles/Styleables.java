package styles;

import com.ixvano.android.dmenunews.R;

/**
 * Attribute sets the player views read from their XML.
 */
public final class Styleables {
    public static final int[] triangle = R.styleable.Triangle;
}
