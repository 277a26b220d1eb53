/*
 * Serializable configuration built from only an app id and a service key. Every other string field
 * gets a fixed value in the constructor, the extra-params string is empty, and the params map
 * starts empty with nothing in this class adding to it.
 */
package app.config;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigDefault implements Serializable {
    /**
     * Fixed-size list of accepted parameter key names, shared by all instances; this class never
     * reads it.
     */
    public static final List allowedParamKeys = Arrays.asList(
        "redirect_uri", "auth_level_uri", "service_key", "prompt",
        "ui_locales", "authotp", "authentication_endpoint_uri",
        "tag", "start_options", "authtpl");

    public final String appId;
    public final String authUrl;
    public final String extraParams;
    public final String language;
    public final HashMap params = new HashMap();
    public final String sdkBaseUrl;
    public final String serviceKey;
    public final String tag;

    public ConfigDefault(String str, String str2) {
        AtomicReference<Object> atomicReference = AppHolder.pendingValue;
        this.appId = str;
        this.sdkBaseUrl = "https://config.example/sdk/daal1/newsapp";
        this.serviceKey = str2;
        this.language = "ja";
        this.extraParams = "";
        this.authUrl = "https://config.example/auth/cgi/rpauthentication";
        this.tag = "tagtest";
    }
}
