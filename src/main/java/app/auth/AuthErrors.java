/*
 * Defines the fixed set of authorization errors, each pairing a negative numeric code with an
 * OAuth-style error string, and builds a read-only map from error string to exception. The static
 * block creates every instance once, so lookups return those same objects. Three instances are
 * also published as constants.
 */
package app.auth;

import com.ixvano.android.openidconnectsdk.auth.AuthorizationException;

import java.util.Collections;
import java.util.Map;

import util.CompactMap;

/**
 * 認証エラーコード定数クラス
 *
 */
public abstract class AuthErrors {
    /**
     * These three constants are assigned inside the array initializer, so each one is the same
     * object that also sits in the array.
     */
    public static final AuthorizationException defaultAuthError;
    public static final AuthorizationException unknownAuthError;
    public static final AuthorizationException redirectAuthError;
    public static final Map errorsByCode;

    static {
        // 認証エラーコード設定
        AuthorizationException[] errors = new AuthorizationException[] {
            AuthorizationException.create(-1000, "invalid_request"),
            AuthorizationException.create(-1001, "access_denied"),
            AuthorizationException.create(-1002, "invalid_auth"),
            AuthorizationException.create(-1003, "timestamp_refused"),
            AuthorizationException.create(-1004, "unsupported_response_type"),
            AuthorizationException.create(-1005, "invalid_scope"),
            AuthorizationException.create(-1006, "server_error"),
            AuthorizationException.create(-1007, "request_not_supported"),
            AuthorizationException.create(-1008, "request_uri_not_supported"),
            AuthorizationException.create(-1009, "registration_not_supported"),

            defaultAuthError = AuthorizationException.create(-1010, null),
            unknownAuthError = AuthorizationException.create(-1011, null),
            redirectAuthError = AuthorizationException.create(-1012, null),
            AuthorizationException.create(-1013, null),
            AuthorizationException.create(-1014, "invalid_scheme"),
            AuthorizationException.create(-1018, "login_required"),
            AuthorizationException.create(-1019, "consent_required")

        };
        // The map is sized to all 17 array entries, even though entries without an error string
        // are skipped.
        CompactMap errorMap = new CompactMap(errors.length);
        for (int i = 0; i < errors.length; i++) {
            AuthorizationException error = errors[i];
            // エラー文字列を持つものだけ登録
            if (error.error != null)
                errorMap.put(error.error, error);
        }

        // Callers get an unmodifiable view, so any put on errorsByCode throws.
        errorsByCode = Collections.unmodifiableMap(errorMap);
    }

}
