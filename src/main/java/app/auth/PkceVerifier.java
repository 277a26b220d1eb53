/*
 * Validates a PKCE code verifier: 43 to 128 letters, digits, hyphens, dots, underscores or tildes,
 * each failure raised through Preconditions with its own message.
 */
package app.auth;

import java.util.regex.Pattern;

public abstract class PkceVerifier {

    public static final Pattern verifierPattern = Pattern.compile("^[0-9a-zA-Z\\-\\.\\_\\~]{43,128}$");

    public static void validateCodeVerifier(String verifier) {
        // Lengths are checked before the pattern so each gets a specific message; a null verifier
        // throws NullPointerException here.
        Preconditions.checkArgument("codeVerifier length is shorter than allowed by the PKCE specification", 43 <= verifier.length());
        Preconditions.checkArgument("codeVerifier length is longer than allowed by the PKCE specification", verifier.length() <= 128);
        Preconditions.checkArgument("codeVerifier string contains illegal characters", verifierPattern.matcher(verifier).matches());
    }
}
