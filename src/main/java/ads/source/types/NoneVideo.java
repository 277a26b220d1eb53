/*
 * Stateless BaseDecoder singleton printed as None. It equals any NoneVideo by class and has a
 * fixed hash.
 */
package ads.source.types;

import app.core2.BaseDecoder;

public final class NoneVideo extends BaseDecoder {
    public static final NoneVideo INSTANCE = new NoneVideo(24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneVideo) && ((NoneVideo) obj).getClass() == NoneVideo.class;
    }

    @Override
    public final int hashCode() {
        return 889197718;
    }

    @Override
    public final String toString() {
        return "None";
    }

    /**
     * The int argument is ignored. INSTANCE passes 24, but any value yields an object equal to it.
     */
    public NoneVideo(int i) {
        super();
    }
}
