package ads.source.types;

import app.core2.BaseDecoder;

/**
 * Singleton built with 24 passed to BaseDecoder. It has class-only equality and a constant hash,
 * and prints "None" like other types.
 */
public final class NoneSizeMarker extends BaseDecoder {
    public static final NoneSizeMarker INSTANCE = new NoneSizeMarker(24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneSizeMarker) && ((NoneSizeMarker) obj).getClass() == NoneSizeMarker.class;
    }

    @Override
    public final int hashCode() {
        return 889197718;
    }

    @Override
    public final String toString() {
        return "None";
    }

    public NoneSizeMarker(int i) {
        super();
    }
}
