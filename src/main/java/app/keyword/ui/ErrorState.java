/*
 * A stateless subclass of f_2 exposed as INSTANCE: every ErrorState equals every other one, shares
 * one fixed hash and prints as Error.
 */
package app.keyword.ui;

public final class ErrorState extends com.bumptech.glide.f_2 {
    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on type alone, since the class holds no fields.
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 123115065;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
