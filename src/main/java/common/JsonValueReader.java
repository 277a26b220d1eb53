package common;

import org.json.JSONObject;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads one typed value of a JSON object for JsonOpt.optValue: kind 1 an object, 2 an array,
 * 3 an int, 4 a date given in epoch seconds, any other kind a string.
 */
public final class JsonValueReader implements Callable {
    public final int kind;
    public final String tag;
    public final JSONObject source;

    public JsonValueReader(int kind, String tag, JSONObject source) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 1:
                return this.source.getJSONObject(this.tag);
            case 2:
                return this.source.getJSONArray(this.tag);
            case 3:
                return this.source.getInt(this.tag);
            case 4:
                return new Date(this.source.getLong(this.tag) * 1000L);
            default:
                return this.source.getString(this.tag);
        }
    }
}
