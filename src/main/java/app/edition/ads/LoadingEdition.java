/*
 * A loading edition state that reports isLoading as false; every LoadingEdition equals every
 * other, so hashCode returns a fixed value to stay consistent with equals.
 */
package app.edition.ads;

public final class LoadingEdition extends EditionState {
    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadingEdition) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Loading(isOldEdition=false)";
    }
}
