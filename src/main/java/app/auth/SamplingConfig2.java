/*
 * Holds process-wide sampling settings in static fields and decides whether an event key is
 * sampled. The decision uses a user-level rate and per-key rates from a SamplingConfig. Random
 * draws are made once and cached, one for the user rate and one per key, so repeated checks reuse
 * the same draw. Fetch state is saved to and loaded from SharedPreferences by saveState and
 * loadState, which do nothing until prefs is set. buildConfigFor, mergeJson and flattenNumbers
 * turn a raw JSON document into a per-name config with numbers clamped into range.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SamplingConfig2 {
    public static boolean initialized = false;
    /**
     * Taken in isSampled around reads of config and updates of the cached draws.
     */
    public static final ReentrantLock configLock = new ReentrantLock();
    public static String appTablePackageName;
    public static SharedPreferences prefs;
    public static String fetchValue;
    public static long nextTime;
    public static boolean enabled;
    public static Uri pendingUri = null;
    /**
     * Makes the check-and-set of initialized atomic in init.
     */
    public static final ReentrantLock initLock = new ReentrantLock();
    public static boolean defaultEnabled = true;
    public static SamplingConfig config = null;
    /**
     * Uniform draw in [0,1), made lazily on first need and compared against config.userRate for
     * the rest of the process.
     */
    public static Double randomValue = null;
    /**
     * Per-key cached draws, compared against each key's own rate.
     */
    public static final HashMap bucketValues = new HashMap();
    public static String tableName;

    /**
     * d is in days and is converted to whole seconds, truncated by the int cast, then added to the
     * current time. For example, 0.5 gives 43200 seconds from now; values above about 24855 days
     * exceed the int range.
     */
    public static long computeNextTime(double d) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        instance.add(13, (int) (d * 24.0d * 60.0d * 60.0d));
        AppUtils.formatTimestamp(instance.getTime());
        return instance.getTimeInMillis();
    }

    /**
     * commit writes synchronously before returning.
     */
    public static void saveState() {
        if (prefs != null) {
            AppUtils.formatTimestamp(new Date(nextTime));
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("fetch_value", fetchValue);
            edit.putLong("next_time", nextTime);
            edit.putBoolean("is_enabled", enabled);
            edit.commit();
        }
    }

    /**
     * Only the first call starts the task; later calls, including concurrent ones, return without
     * effect.
     */
    public static void init(Context context) {
        initLock.lock();
        try {
            if (!initialized) {
                initialized = true;
                new FlowControlTask(context).execute(new Void[0]);
            }
        } finally {
            initLock.unlock();
        }
    }

    /**
     * Missing keys give null, 0, false and null, so a fresh install reads as disabled with a next
     * time of 0.
     */
    public static void loadState() {
        if (prefs != null) {
            fetchValue = prefs.getString("fetch_value", null);
            nextTime = prefs.getLong("next_time", 0);
            enabled = prefs.getBoolean("is_enabled", false);
            appTablePackageName = prefs.getString("app_table_package_name", null);
            AppUtils.formatTimestamp(new Date(nextTime));
        }
    }

    /**
     * Returns true when no config is loaded. The user gate passes within tolerance of 1, fails
     * within tolerance of 0, and otherwise passes when the draw is at most the rate: rate 0.3 with
     * draw 0.25 passes. A key absent from rates then passes. A listed key applies the same
     * three-way test with its own draw, so rate 0.5 with draw 0.7 fails.
     */
    public static boolean isSampled(String str) {
        configLock.lock();
        boolean z;
        try {
            z = true;
            if (config != null) {
                boolean z2;
                // Rates within this tolerance of 1 or 0 count as always or never sampled
                if (!(Math.abs(config.userRate - 1.0d) < 9.999999974752427E-7d)) {
                    if (!(Math.abs(config.userRate - 0.0d) < 9.999999974752427E-7d)) {
                        if (randomValue == null) {
                            randomValue = new SecureRandom().nextDouble();
                        }
                        z2 = !(randomValue > config.userRate);
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = true;
                }
                if (z2) {
                    if (config.rates.containsKey(str)) {
                        double doubleValue = ((Double) config.rates.get(str)).doubleValue();
                        if (!(Math.abs(doubleValue - 1.0d) < 9.999999974752427E-7d)) {
                            if (!(Math.abs(doubleValue - 0.0d) < 9.999999974752427E-7d)) {
                                double doubleValue2;
                                if (bucketValues.containsKey(str)) {
                                    doubleValue2 = ((Double) bucketValues.get(str)).doubleValue();
                                } else {
                                    doubleValue2 = new SecureRandom().nextDouble();
                                    bucketValues.put(str, Double.valueOf(doubleValue2));
                                }
                                if (!(doubleValue2 > doubleValue)) {
                                    return z;
                                }
                            }
                            z = false;
                        }
                    }
                } else {
                    z = false;
                }
            }
        } finally {
            configLock.unlock();
        }
        return z;
    }

    /**
     * Walks the object recursively, keeping nested objects and Integer or Double values, which are
     * rewritten as doubles. Negatives become 0, and values above 1 become 1 except under the key
     * Interval. Every other value, such as a string or array, is removed after the loop so the key
     * iterator is not changed mid-walk. For example, {"a":2,"Interval":30,"b":-0.5,"c":"x"}
     * becomes {"a":1.0,"Interval":30.0,"b":0.0}.
     */
    public static void flattenNumbers(JSONObject jSONObject) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object opt = jSONObject.opt(key);
            if (opt instanceof JSONObject) {
                flattenNumbers((JSONObject) opt);
            } else if ((opt instanceof Integer) || (opt instanceof Double)) {
                double d = 1.0d;
                try {
                    double doubleValue;
                    if (opt instanceof Double) {
                        doubleValue = ((Double) opt).doubleValue();
                    } else {
                        doubleValue = (double) ((Integer) opt).intValue();
                    }
                    if (doubleValue < 0.0d) {
                        d = 0.0d;
                    } else if (!(doubleValue > 1.0d) || "Interval".equals(key)) {
                        d = doubleValue;
                    }
                } catch (Exception unused) {
                }
                jSONObject.put(key, d);
            } else {
                arrayList.add(key);
            }
        }
        Iterator<String> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            jSONObject.remove(iterator.next());
        }
    }

    /**
     * Copies Interval, then takes the section named str. When a Default section exists, str's
     * entries are deep-merged into it and the merged Default is used, so name-specific values
     * override defaults; the merge writes into the input's Default object. Only
     * OidcUtils.sectionKeys and User are copied before flattening. An exception stops the build
     * and returns what was copied so far.
     */
    public static JSONObject buildConfigFor(String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            if (jSONObject.has("Interval")) {
                jSONObject2.put("Interval", jSONObject.opt("Interval"));
            }
            JSONObject optJSONObject = jSONObject.optJSONObject(str);
            JSONObject optJSONObject2 = jSONObject.optJSONObject("Default");
            if (optJSONObject2 != null) {
                if (optJSONObject != null) {
                    optJSONObject2.toString();
                    optJSONObject.toString();
                    mergeJson(optJSONObject2, optJSONObject);
                    optJSONObject2.toString();
                }
                optJSONObject = optJSONObject2;
            }
            if (optJSONObject != null) {
                for (String str2 : OidcUtils.sectionKeys) {
                    if (optJSONObject.has(str2)) {
                        jSONObject2.put(str2, optJSONObject.optJSONObject(str2));
                    }
                }
                if (optJSONObject.has("User")) {
                    jSONObject2.put("User", optJSONObject.opt("User"));
                }
            }
            jSONObject2.toString();
            flattenNumbers(jSONObject2);
        } catch (Exception unused) {
        }
        return jSONObject2;
    }

    /**
     * Deep-merges the second object into the first. Objects present on both sides merge
     * recursively, and any other value from the second replaces the first's. For example,
     * {"A":{"x":1,"y":2}} with {"A":{"y":3},"B":4} gives {"A":{"x":1,"y":3},"B":4}. An exception
     * ends the merge silently, leaving it partly applied.
     */
    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            Iterator keys = jSONObject2.keys();
            while (true) {
                String str;
                Object obj;
                if (keys.hasNext()) {
                    str = (String) keys.next();
                    obj = jSONObject2.opt(str);
                    if (obj instanceof JSONObject) {
                        JSONObject optJSONObject = jSONObject.optJSONObject(str);
                        if (optJSONObject == null) {
                            jSONObject.put(str, obj);
                        } else {
                            mergeJson(optJSONObject, (JSONObject) obj);
                        }
                    } else {
                        jSONObject.put(str, obj);
                    }
                } else {
                    return;
                }
            }
        } catch (Exception unused) {
        }
    }
}
