/*
 * One chapter entry: label is optional and stays null when absent, while a missing or non-integer
 * "time" makes getInt throw JSONException to the caller.
 */
package app.playback.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * チャプター機能の、チャプター単体の情報
 */
public final class Chapter extends ResponseBase
{
    public String label;
    public final int time;

    public Chapter(JSONObject o) throws JSONException
    {
        super(o);
        readInto(o, "label", v -> label = (String) v);
        time = o.getInt("time");
    }
}
