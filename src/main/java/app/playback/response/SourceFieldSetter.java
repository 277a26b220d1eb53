/*
 * Consumer run over each entry of a movie_list_pd or movie_list_hls array; it writes the entry's
 * "url" into the Quality-to-Uri map held as the value of the map entry, and index picks how "text"
 * is matched. Index 0 resolves text with Quality.fromApiName and stores qualities other than AUTO,
 * with the first entry winning. Index 1 stores AUTO when text equals either of the first two
 * comma-separated parts of Quality.AUTO.apiName, and a later match replaces an earlier one. Any
 * other index matches Quality.AUTO.label instead.
 */
package app.playback.response;

import android.net.Uri;

import java.util.Map;
import java.util.function.Consumer;

import app.player3.Quality;

import json.JsonOpt;

import org.json.JSONObject;

public final class SourceFieldSetter implements Consumer
{
    public final int index;
    public final Map.Entry entry;


    public SourceFieldSetter (Map.Entry entry, int index)
    {
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final void accept(Object o)
    {
        JSONObject it = (JSONObject) o;
        switch (index) {
            case 0:
                String text = JsonOpt.optString("text", it);
                String url = JsonOpt.optString("url", it);
                Quality quality = Quality.fromApiName(text);

                // Entries without a url, with unknown text, or resolving to AUTO are skipped here;
                // AUTO is left to the later passes.
                if (quality != null) {
                    if (url != null) {
                        if (quality != Quality.AUTO) {
                            Map map = (Map) entry.getValue();
                            if (!map.containsKey(quality))
                                ((Map) entry.getValue()).put(quality, Uri.parse(url));
                        }
                    }
                }
                break;

            case 1:
                url = JsonOpt.optString("url", it);
                if (url != null) {
                    Map map = (Map) entry.getValue();
                    String nativeAutoText = Quality.AUTO.apiName.split(",")[0];
                    text = JsonOpt.optString("text", it);
                    if (nativeAutoText.equals(text)) {
                        map.put(Quality.AUTO, Uri.parse(url));
                    } else {
                        // Reached only when the first part does not match, and it needs apiName to
                        // contain a comma, since the index 1 access throws otherwise.
                        String autoText = Quality.AUTO.apiName.split(",")[1];
                        if (autoText.equals(text))
                            map.put(Quality.AUTO, Uri.parse(url));
                    }
                }
                break;

            default:
                url = JsonOpt.optString("url", it);
                if (url != null) {
                    Map map = (Map) entry.getValue();
                    String nativeAutoText = Quality.AUTO.label;
                    text = JsonOpt.optString("text", it);
                    if (nativeAutoText.equals(text)) {
                        map.put(Quality.AUTO, Uri.parse(url));
                    } else {
                        String autoText = Quality.AUTO.label;
                        if (autoText.equals(text))
                            map.put(Quality.AUTO, Uri.parse(url));
                    }
                }
                break;
        }
    }
}
