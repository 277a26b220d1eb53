/*
 * Stateless TrendingDisplay singleton printed as None. Equality checks only the exact class and
 * hashCode is a fixed constant, so its toString text alone does not tell it apart from other None
 * types.
 */
package ads.source.types;

import app.descriptor.TrendingDisplay;

public final class NoneTrending extends TrendingDisplay {
    public static final NoneTrending INSTANCE = new NoneTrending();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneTrending) && ((NoneTrending) obj).getClass() == NoneTrending.class;
    }

    @Override
    public final int hashCode() {
        return 1038705844;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
