/*
 * Declares two error categories with no fields or behaviour.
 */
package app.api.callback;

public enum ErrorKind {
    POST_PARSE_ERROR,
    NETWORK_ERROR
}
