/*
 * A stateless subclass of f_2 exposed as INSTANCE: every LoadingState equals every other one,
 * shares one fixed hash and prints as Loading.
 */
package app.keyword.ui;

public final class LoadingState extends com.bumptech.glide.f_2 {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on type alone, since the class holds no fields.
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -129868499;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
