/*
 * Base for parsed responses: it keeps the source node, and readInto hands a tag's string to a
 * setter only when the tag is present.
 */
package app.playback.response;

import java.util.function.Consumer;

import json.JsonOpt;

import org.json.JSONObject;

/**
 * API レスポンスを表すクラスの基底クラス。レスポンス JSON データへのアクセサを提供する。
 */
public abstract class ResponseBase
{
    public final Object source;

    /**
     * @param o API レスポンスの JSON データノード
     */
    public ResponseBase(Object o)
    {
        source = o;
    }

    /**
     * When optString gives null the setter is never called, so subclasses assign their defaults
     * before calling this.
     */
    public static void readInto(JSONObject objJson, String tag, Consumer fn)
    {
        String s = JsonOpt.optString(tag, objJson);
        if (s != null)
            fn.accept(s);
    }

    public ResponseBase(Class type, String name)
    {
        source = type;
    }
}
