/*
 * One link entry with a url and optional text, used for subtitles; a missing url throws
 * JSONException, so MovieInfo leaves that subtitle out of its list.
 */
package app.playback.response;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonOpt;

/**
 * url, lang, text を持つリンク要素の Node 構造
 */
public final class InfoLink extends ResponseBase
{
    public final String text;
    public final Uri url;

    public InfoLink(JSONObject o) throws JSONException
    {
        super(o);
        url = Uri.parse(o.getString("url"));
        JsonOpt.optString("lang", o);
        text = JsonOpt.optString("text", o);
    }
}
