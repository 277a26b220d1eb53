package app.suspend2;

/** Provides page keys. */
public abstract class PageKeyProvider
    extends AuthResponse {

    /* Returns the page size. */

    public abstract int getPageSize();
}
