package app.playback.response;

import app.api.callback.ResultMapper;
import app.ui3.UiHelpers;

import java.util.ArrayList;

import json.CpName;

import org.json.JSONObject;

/**
 * チャプター情報のレスポンスをパース
 */
public final class ChapterList extends ResponseBase
{
    public final ArrayList chapters;

    public ChapterList(JSONObject o)
    {
        super(o);
        // chapters is created before parsing, so it is non-null even when nothing is added.
        chapters = new ArrayList<>();
        UiHelpers.toList(CpName.optArray("chapter", o))
                .stream().flatMap(new ResultMapper(2))
                .forEach(new ItemCollector(0, chapters));
    }
}
