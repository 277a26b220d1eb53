/*
 * Builds a URL-encoded authorization token from a user name and password, using the PlayerConfig
 * held by BaseRequest only to require that auth settings exist.
 */
package app.api.callback;

import android.content.Context;

import config.PlayerConfig;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Base64;

public final class AuthTokenGenerator extends BaseRequest {
    public AuthTokenGenerator(Context context, PlayerConfig config) {
        super(context, config);
    }

    public String buildAuthorizationToken(String user, String pass) {
        try {
            ((PlayerConfig) this.config).params.authSettings.getClass();
            if (user == null || pass == null) {
                // throw null raises a NullPointerException, which the catch below rethrows
                // unchanged, so a null user or pass never yields a token.
                throw null;
            }
            MessageDigest instance = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            // The token is Base64 of the user bytes, a colon, then the lowercase hex MD5 of the
            // password; b & 255 maps a signed byte to 0..255 so %02x gives two digits, e.g. byte
            // -1 becomes ff and byte 10 becomes 0a.
            for (byte b : instance.digest(pass.getBytes())) {
                sb.append(String.format("%02x", Integer.valueOf(b & 255)));
            }
            return URLEncoder.encode(Base64.getEncoder().encodeToString(user.getBytes()) + ":" + sb.toString(), "UTF-8");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked digest and encoding exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
