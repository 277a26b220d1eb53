package app.playback.response;

import app.api.callback.ResultMapper;
import app.playback2.ActionConsumer;
import app.player3.PlayerError;
import app.ui3.UiHelpers;

import java.util.ArrayList;

import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;

import json.CpName;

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
        UiHelpers.toList(CpName.optArray("sp", o))
                .stream().flatMap(new ResultMapper(4))
                .forEach(new ActionConsumer(this, 4));

        // An empty result is an error: when no sp element yields an item, construction fails with
        // P7012.
        if (items.isEmpty())
            throw new ResponseJSONException(PlayerError.P7012);
    }
}
