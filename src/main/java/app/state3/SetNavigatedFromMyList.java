/*
 * Immutable state action carrying one navigated flag. Equality, hash and text form all derive from
 * that flag alone, so two instances built with the same boolean compare equal and hash alike.
 */
package app.state3;

public final class SetNavigatedFromMyList implements StateAction {

    public final boolean navigated;

    public SetNavigatedFromMyList(boolean navigated) {
        this.navigated = navigated;
    }

    @Override
    public final boolean equals(Object v) {

        if (this == v) {
            return true;
        }

        if (!(v instanceof SetNavigatedFromMyList)) {
            return false;
        }

        SetNavigatedFromMyList o = (SetNavigatedFromMyList) v;
        return navigated == o.navigated;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(navigated);
    }

    @Override
    public final String toString() {
        return "SetNavigatedFromMyList(navigated=" + navigated + ")";
    }
}
