/*
 * Holds a refresh token for a request. One constructor stores a token it is given, and the other
 * derives its work from an RpAuthInfo.
 */
package app.auth;

import org.json.JSONObject;

public final class RefreshTokenRequest {

  public final String refreshToken;

  /**
   * The signature argument is accepted, but only refreshToken is stored.
   */
  public RefreshTokenRequest(String signature, String refreshToken) {
    AppUtils.currentMethodName();
    this.refreshToken = refreshToken;
  }

  public RefreshTokenRequest(RpAuthInfo authInfo) {
    AppUtils.currentMethodName();
    JSONObject json = new JSONObject();
    Preconditions.putStringIfNotNull(json, "rpCookieRefreshToken", authInfo.rpCookieRefreshToken);
    String jsonString = json.toString();
    JSONObject encryptedJson = new JSONObject();
    Preconditions.putStringIfNotNull(encryptedJson, "rpCookieRefreshToken", authInfo.rpCookieRefreshToken);
    // The encrypted value is computed but not kept
    Preconditions.encryptAesValueToByteArray(encryptedJson.toString());
    // Instances built from RpAuthInfo therefore carry a null refreshToken.
    this.refreshToken = null;
  }

}
