/*
 * Reads "response"; ok is true only when it is exactly "OK", and stays false when the key is
 * missing or holds other text.
 */
package app.playback.response;

import org.json.JSONObject;

/**
 * response を持つ API レスポンスを管理する
 */
public final class PlayCheckResponse extends ResponseBase
{
    public boolean ok;

    public PlayCheckResponse(JSONObject o)
    {
        super(o);
        ok = false;
        readInto(o, "response", v -> ok = "OK".equals((String) v));
    }
}
