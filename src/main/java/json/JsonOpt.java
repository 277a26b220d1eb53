package json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * Optional reads from a JSON object: each returns null when the key is absent or JSON null.
 */
public final class JsonOpt {

    private JsonOpt() {
    }

    public static String optString(String tag, JSONObject o) {
        if (o == null || !o.has(tag) || o.isNull(tag)) {
            return null;
        }
        return o.optString(tag);
    }

    public static JSONArray optArray(String tag, JSONObject o) {
        if (o == null || !o.has(tag) || o.isNull(tag)) {
            return null;
        }
        return o.optJSONArray(tag);
    }

    /**
     * Runs reader only when tag is present; a value the reader cannot convert also gives null.
     */
    public static Object optValue(JSONObject o, String tag, Callable reader) {
        if (o == null || !o.has(tag) || o.isNull(tag)) {
            return null;
        }
        try {
            return reader.call();
        } catch (Exception e) {
            return null;
        }
    }
}
