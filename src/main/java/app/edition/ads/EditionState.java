/*
 * An abstract edition state whose only contract is an isLoading flag.
 */
package app.edition.ads;

public abstract class EditionState {
    public abstract boolean isLoading();
}
