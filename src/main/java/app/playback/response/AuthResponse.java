/*
 * Parses an auth response through AuthFieldSetter: "response" drives ok and "tk" fills tk, and
 * either key may be absent.
 */
package app.playback.response;

import org.json.JSONObject;

/**
 * response, tk を持つ API レスポンスを管理する
 */
public final class AuthResponse extends ResponseBase
{
    public boolean ok;

    public String tk;

    public AuthResponse(JSONObject o)
    {
        super(o);

        // Set before the reads so that a missing "response" key leaves ok false.
        ok = false;
        readInto(o, "response", new AuthFieldSetter(this, 0));
        readInto(o, "tk", new AuthFieldSetter(this, 1));
    }
}
