/*
 * Builds the chapters list from the response's "chapter" array. Each element becomes a Chapter,
 * elements whose Chapter constructor throws JSONException are skipped, and ItemCollector with type
 * 0 appends the rest in array order.
 */
package app.playback.response;

import app.ui3.UiHelpers;

import java.util.ArrayList;
import java.util.stream.Stream;

import json.JsonOpt;

import org.json.JSONException;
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
        // Created before the stream runs because the ItemCollector adds straight into it.
        chapters = new ArrayList<>();
        UiHelpers.toList(JsonOpt.optArray("chapter", o))
                .stream().flatMap(item -> {
                    // A malformed entry gives null, which flatMap reads as an empty stream, so it
                    // drops out.
                    try {
                        return Stream.of(new Chapter((JSONObject) item));
                    } catch (JSONException ignored) {
                        return null;
                    }
                })
                .forEach(new ItemCollector(0, chapters));
    }
}
