/*
 * Stateless ViewUtilsBase singleton printed as Show, a sibling of NoneMarker. The two never
 * compare equal, because equality checks the exact class.
 */
package ads.source.types;

import app.util2.ViewUtilsBase;

public final class ShowMarker extends ViewUtilsBase {
    public static final ShowMarker INSTANCE = new ShowMarker();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowMarker) && ((ShowMarker) obj).getClass() == ShowMarker.class;
    }

    @Override
    public final int hashCode() {
        return 1735985430;
    }

    @Override
    public final String toString() {
        return "Show";
    }
}
