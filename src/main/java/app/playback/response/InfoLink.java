package app.playback.response;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import json.CpName;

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
        // url is required, and getString throws JSONException when it is missing.
        url = Uri.parse(o.getString("url"));
        CpName.optString("lang", o);
        text = CpName.optString("text", o);
    }
}
