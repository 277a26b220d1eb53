package app.playback.response;

import app.player3.PlayerError;
import app.player3.Quality;
import app.ui3.UiHelpers;

import java.util.ArrayList;
import java.util.stream.Stream;

import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;

import json.JsonOpt;

import org.json.JSONObject;

/**
 * sp 要素のリストをパース
 */
public final class SpecialList extends ResponseBase
{
    public final ArrayList items;

    public SpecialList(JSONObject o) throws ResponseJSONException
    {
        super(o);
        items = new ArrayList<>();
        UiHelpers.toList(JsonOpt.optArray("sp", o))
                .stream().flatMap(name -> {
                    // Names that parse as integers are dropped; only other names are looked up.
                    Quality quality = null;
                    try {
                        Integer.parseInt(name.toString());
                    } catch (NumberFormatException e) {
                        quality = Quality.fromApiName(name.toString());
                    }
                    return (quality != null) ? Stream.of(quality) : null;
                })
                .forEach(quality -> {
                    // The first occurrence of a quality keeps its place in the list.
                    if (!items.contains(quality))
                        items.add(quality);
                });

        // An empty result is an error: when no sp element yields an item, construction fails with
        // P7012.
        if (items.isEmpty())
            throw new ResponseJSONException(PlayerError.P7012);
    }
}
