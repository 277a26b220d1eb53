/*
 * Holds the parameters of an authorization request and converts them between a JSON object and a
 * URI. fromJson reads and checks the fields through Preconditions helpers: the three URIs must be
 * present, state must be non-empty, and the other strings may be absent but not empty. toJson
 * writes the same keys that fromJson reads. toUri instead adds the values as query parameters to
 * the cookie authentication endpoint, under its own snake_case names.
 */
package app.auth;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import util.QueryParams;

public final class AuthRequest {

  /**
   * These keys belong to the JSON form and are shared by fromJson and toJson; toUri does not use
   * them.
   */
  private static final String REDIRECT_URI_KEY = "redirectUri";
  private static final String SERVICE_KEY_KEY = "serviceKey";
  private static final String PROMPT_KEY = "prompt";
  private static final String STATE_KEY = "state";
  private static final String GAP_KEY = "gap";
  private static final String RP_COOKIE_AUTH_ENDPOINT_KEY = "rpCookieAuthenticationEndpoint";
  private static final String UI_LOCALES_KEY = "uiLocales";
  private static final String AUTHOTP_KEY = "authotp";
  private static final String APP_KEY = "app";
  private static final String AUTHTPL_KEY = "authtpl";
  private static final String OPTIONAL_PARAMS_KEY = "optionalParams";
  private static final String AUTH_LEVEL_URI_KEY = "authLevelUri";
  private static final String PUBLIC_KEY_KEY = "publicKey";
  public static final int NONE = 0;

  /**
   * toJson and toUri call toString or buildUpon on this field, on redirectUri and on authLevelUri.
   * Callers of the constructor must therefore pass non-null values for all three, which fromJson
   * checks before it builds a request.
   */
  public final Uri rpCookieAuthEndpoint;
  public final Uri redirectUri;
  public final String serviceKey;
  public final Uri authLevelUri;
  public final String publicKey;
  public final String prompt;
  public final String state;
  public final String gap;
  public final String uiLocales;
  public final String authOtp;
  public final String app;
  public final String authTpl;
  /**
   * toUri casts each key and value to String, so entries of any other type fail there with
   * ClassCastException. fromJson stores an unmodifiable copy, while the constructor keeps whatever
   * map it is given.
   */
  public final Map optionalParams;

  /**
   * Stores every argument as given, with no checks; only fromJson enforces the non-null and
   * non-empty rules. The parameter order differs from the field order: prompt and state come third
   * and fourth, and authLevelUri and publicKey come seventh and eighth, so positional calls must
   * follow this signature.
   */
  public AuthRequest(Uri rpCookieAuthEndpoint, Uri redirectUri, String prompt, String state, String serviceKey, String authOtp, Uri authLevelUri, String publicKey, String uiLocales, String gap, String app, String authTpl, Map optionalParams) {
    this.rpCookieAuthEndpoint = rpCookieAuthEndpoint;
    this.redirectUri = redirectUri;
    this.authLevelUri = authLevelUri;
    this.publicKey = publicKey;
    this.prompt = prompt;
    this.state = state;
    this.serviceKey = serviceKey;
    this.gap = gap;
    this.uiLocales = uiLocales;
    this.authOtp = authOtp;
    this.app = app;
    this.authTpl = authTpl;
    this.optionalParams = optionalParams;
  }

  /**
   * Builds a request from the JSON form. Each optional string is either missing, and stays null,
   * or must be non-empty. For example, an object without a prompt key gives prompt null, while
   * {"prompt":""} fails the non-empty check.
   */
  public static AuthRequest fromJson(JSONObject json) throws JSONException {
    Preconditions.checkNotNull(json, "json cannot be null");
    Uri uri = Preconditions.getUriField(RP_COOKIE_AUTH_ENDPOINT_KEY, json);
    Uri redirectUri = Preconditions.getUriField(REDIRECT_URI_KEY, json);
    Uri authLevelUri = Preconditions.getUriField(AUTH_LEVEL_URI_KEY, json);
    String publicKey = Preconditions.getStringField(PUBLIC_KEY_KEY, json);
    new HashMap();
    Preconditions.checkNotNull(uri, "serviceKey must be null or non-empty");
    Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
    Preconditions.checkNotNull(authLevelUri, "authLevel URI cannot be null or empty");
    // A random state is generated and validated, but the state stored in the JSON is the one used
    SecureRandom sr = new SecureRandom();
    byte[] stateBytes = new byte[16];
    sr.nextBytes(stateBytes);
    String generatedState = Base64.encodeToString(stateBytes, 11);
    if (generatedState != null) {
      Preconditions.checkNotEmptyWithMessage(generatedState, "state cannot be empty if defined");
    }
    // Unlike the optional strings below, the non-empty check on state runs unconditionally.
    String state = Preconditions.getStringField(STATE_KEY, json);
    Preconditions.checkNotEmptyWithMessage(state, "state cannot be empty if defined");
    String prompt = Preconditions.getOptionalStringField(PROMPT_KEY, json);
    if (prompt != null) {
      Preconditions.checkNotEmptyWithMessage(prompt, "prompt must be null or non-empty");
    }
    String serviceKey = Preconditions.getOptionalStringField(SERVICE_KEY_KEY, json);
    if (serviceKey != null) {
      Preconditions.checkNotEmptyWithMessage(serviceKey, "serviceKey must be null or non-empty");
    }
    String authOtp = Preconditions.getOptionalStringField(AUTHOTP_KEY, json);
    if (authOtp != null) {
      Preconditions.checkNotEmptyWithMessage(authOtp, "authOtp cannot be empty if defined");
    }
    String uiLocales = Preconditions.getOptionalStringField(UI_LOCALES_KEY, json);
    if (uiLocales != null) {
      Preconditions.checkNotEmptyWithMessage(uiLocales, "uiLocales cannot be empty if defined");
    }
    String gap = Preconditions.getOptionalStringField(GAP_KEY, json);
    if (gap != null) {
      Preconditions.checkNotEmptyWithMessage(gap, "gap cannot be empty if defined");
    }
    String app = Preconditions.getOptionalStringField(APP_KEY, json);
    if (app != null) {
      Preconditions.checkNotEmptyWithMessage(app, "app cannot be empty if defined");
    }
    String authTpl = Preconditions.getOptionalStringField(AUTHTPL_KEY, json);
    if (authTpl != null) {
      Preconditions.checkNotEmptyWithMessage(authTpl, "authtpl cannot be empty if defined");
    }
    // The map is wrapped as unmodifiable, then copied into a new HashMap and wrapped again. The
    // request therefore holds its own map, which callers cannot modify and which changes to the
    // map read from JSON cannot reach.
    Map optionalParams = Collections.unmodifiableMap(Preconditions.getStringMap(OPTIONAL_PARAMS_KEY, json));
    return new AuthRequest(uri, redirectUri, prompt, state, serviceKey, authOtp, authLevelUri, publicKey, uiLocales, gap, app, authTpl,
        Collections.unmodifiableMap(new HashMap(optionalParams)));
  }

  /**
   * Writes the three URIs, state and publicKey unconditionally, the optional strings only when
   * they are non-null, and optionalParams as a nested object under its key.
   */
  public final JSONObject toJson() {
    JSONObject json = new JSONObject();
    Preconditions.putStringField(json, REDIRECT_URI_KEY, this.redirectUri.toString());
    Preconditions.putStringField(json, STATE_KEY, this.state);
    Preconditions.putStringField(json, RP_COOKIE_AUTH_ENDPOINT_KEY, this.rpCookieAuthEndpoint.toString());
    Preconditions.putStringField(json, AUTH_LEVEL_URI_KEY, this.authLevelUri.toString());
    Preconditions.putStringField(json, PUBLIC_KEY_KEY, this.publicKey);
    Preconditions.putStringIfNotNull(json, PROMPT_KEY, this.prompt);
    Preconditions.putStringIfNotNull(json, SERVICE_KEY_KEY, this.serviceKey);
    Preconditions.putStringIfNotNull(json, AUTHOTP_KEY, this.authOtp);
    Preconditions.putStringIfNotNull(json, UI_LOCALES_KEY, this.uiLocales);
    Preconditions.putStringIfNotNull(json, GAP_KEY, this.gap);
    Preconditions.putStringIfNotNull(json, APP_KEY, this.app);
    Preconditions.putStringIfNotNull(json, AUTHTPL_KEY, this.authTpl);
    Preconditions.putObjectField(json, OPTIONAL_PARAMS_KEY, Preconditions.mapToJson(this.optionalParams));
    return json;
  }

  /**
   * appendQueryParameter URL-encodes each name and value. For example, with state "abc" and every
   * optional string null, the query holds only redirect_uri, state=abc, authlevel_uri and
   * publickey. The serviceKey field is never added to the URI.
   */
  public final Uri toUri() {
    android.net.Uri.Builder builder = this.rpCookieAuthEndpoint.buildUpon();
    builder.appendQueryParameter("redirect_uri", this.redirectUri.toString());
    builder.appendQueryParameter("state", this.state);
    builder.appendQueryParameter("authlevel_uri", this.authLevelUri.toString());
    builder.appendQueryParameter("publickey", this.publicKey);
    QueryParams.putIfNotNull(builder, "prompt", this.prompt);
    QueryParams.putIfNotNull(builder, "authotp", this.authOtp);
    QueryParams.putIfNotNull(builder, "ui_locales", this.uiLocales);
    QueryParams.putIfNotNull(builder, "gap", this.gap);
    QueryParams.putIfNotNull(builder, "app", this.app);
    QueryParams.putIfNotNull(builder, "authtpl", this.authTpl);
    // Optional parameters follow the fixed ones in the map's iteration order. appendQueryParameter
    // adds rather than replaces, so a key already used above, such as state, appears twice in the
    // query.
    for (Iterator iterator = optionalParams.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry) iterator.next();
      builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
    }
    return builder.build();
  }

}
