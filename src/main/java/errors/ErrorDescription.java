/*
 * Contract for any type that can supply a readable error message.
 */
package errors;

public interface ErrorDescription {
    String getMessage();
}
