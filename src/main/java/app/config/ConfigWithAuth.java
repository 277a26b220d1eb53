/*
 * Serializable configuration whose seven string fields all come from the constructor arguments,
 * with enabled fixed at true and an empty params map; it has the same field set and key list as
 * the default configuration, plus that flag.
 */
package app.config;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigWithAuth implements Serializable {
    public static final List allowedParamKeys = Arrays.asList(
        "redirect_uri", "auth_level_uri", "service_key", "prompt",
        "ui_locales", "authotp", "authentication_endpoint_uri",
        "tag", "start_options", "authtpl");

    public final String appId;
    public final String authUrl;
    public final String extraParams;
    public final String language;
    public final HashMap params = new HashMap();
    public final boolean enabled = true;
    public final String sdkBaseUrl;
    public final String serviceKey;
    public final String tag;

    /**
     * Arguments map by position to app id, SDK base URL, service key, language, extra params, auth
     * URL and tag; none are checked for null.
     */
    public ConfigWithAuth(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        AtomicReference<Object> atomicReference = AppHolder.pendingValue;
        this.appId = str;
        this.sdkBaseUrl = str2;
        this.serviceKey = str3;
        this.language = str4;
        this.extraParams = str5;
        this.authUrl = str6;
        this.tag = str7;
    }
}
