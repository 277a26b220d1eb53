/*
 * Holds fixed-size lists of response key names (token, error, id-error and code sets), shared as
 * static constants.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;

/**
 * キー名の一覧
 */
public abstract class ErrorKeys {
    public static final List tokenErrorKeys = Arrays.asList("error", "token_type", "expires_in");
    public static final List errorKeys = Arrays.asList("error");
    public static final List idErrorKeys = Arrays.asList("id_error");
    public static final List codeKeys = Arrays.asList("code");
}
