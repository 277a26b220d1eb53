package ads.source.types;

import app.descriptor.SerialDescriptors;

/**
 * Singleton that compares by class alone and has a constant hash. Its "None" output matches other
 * unrelated types.
 */
public final class NoneFontStyle extends SerialDescriptors {
    public static final NoneFontStyle INSTANCE = new NoneFontStyle();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneFontStyle) && ((NoneFontStyle) obj).getClass() == NoneFontStyle.class;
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
