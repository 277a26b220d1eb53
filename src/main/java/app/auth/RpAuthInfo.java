/*
 * Holds the RP cookie refresh token and rebuilds it from the JSON text that SessionInfoStore
 * decrypts.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RP認証情報クラス
 *
 */
public final class RpAuthInfo {
    public String rpCookieRefreshToken;

    /**
     * RpAuthInfo生成
     *
     * @param jsonStr JSONObject変換用文字列
     * @return 生成されたオブジェクト
     * @throws JSONException
     */
    public static RpAuthInfo fromJson(String jsonStr) throws JSONException {
        // Rejects null or empty input before parsing. Bad JSON text throws JSONException from the
        // constructor on the next line.
        OidcUtils.checkNotEmptyWithMessage(jsonStr, "jsonStr cannot be null or empty");
        JSONObject json = new JSONObject(jsonStr);
        RpAuthInfo rpAuthInfo = new RpAuthInfo();
        rpAuthInfo.rpCookieRefreshToken = OidcUtils.optStringField("rpCookieRefreshToken", json);
        return rpAuthInfo;
    }
}
