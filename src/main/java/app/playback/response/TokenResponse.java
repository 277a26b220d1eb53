/*
 * Parses a token response through TokenFieldSetter, one index per key; keys missing from the JSON
 * leave status, tk and cryptTk null.
 */
package app.playback.response;

import org.json.JSONObject;

/**
 * response_status, response, tk, crypt_tk を持つ API レスポンスを管理する
 */
public final class TokenResponse extends ResponseBase
{
    public boolean ok;
    public ResponseStatus status;
    public String tk;
    public String cryptTk;

    public TokenResponse(JSONObject o)
    {
        super(o);
        // Set to false explicitly so that a missing response key means not ok.
        ok = false;
        readInto(o, "response_status", new TokenFieldSetter(this, 0));
        readInto(o, "response", new TokenFieldSetter(this, 1));
        readInto(o, "tk", new TokenFieldSetter(this, 2));
        readInto(o, "crypt_tk", new TokenFieldSetter(this, 3));
    }
}
