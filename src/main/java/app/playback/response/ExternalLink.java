/*
 * One exlink entry: url is required and a missing one makes getString throw JSONException, which
 * MovieInfo uses to drop the entry; text is optional.
 */
package app.playback.response;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonOpt;

/**
 * レスポンスの exlink 要素の Node 構造
 */
public final class ExternalLink extends ResponseBase
{
    public final String text;
    public final Uri url;

    public ExternalLink(JSONObject o) throws JSONException
    {
        super(o);
        url = Uri.parse(o.getString("url"));
        text = JsonOpt.optString("text", o);
    }
}
