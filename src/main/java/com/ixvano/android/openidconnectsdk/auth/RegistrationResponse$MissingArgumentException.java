/*
 * Checked exception type that declares no members of its own.
 */
package com.ixvano.android.openidconnectsdk.auth;

public class RegistrationResponse$MissingArgumentException extends Exception {
}
