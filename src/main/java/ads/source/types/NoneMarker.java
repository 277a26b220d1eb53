/*
 * Stateless ViewUtilsBase singleton printed as None. Equality checks only the exact class and the
 * hash is a fixed constant, so every instance compares and hashes alike.
 */
package ads.source.types;

import app.util2.ViewUtilsBase;

public final class NoneMarker extends ViewUtilsBase {
    public static final NoneMarker INSTANCE = new NoneMarker();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneMarker) && ((NoneMarker) obj).getClass() == NoneMarker.class;
    }

    @Override
    public final int hashCode() {
        return 1735843153;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
