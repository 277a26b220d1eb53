/*
 * Enumerates three share destination constants; the enum has no fields or methods.
 */
package app.share2;

public enum ShareDestination {
    FACEBOOK,
    TWITTER,
    LINE
}
