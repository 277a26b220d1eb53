/*
 * Holds one shared w_2 built from application/json when the class is first loaded.
 */
package media.json;

import com.bumptech.glide.f_2;

import kotlin.text.Regex;

import q70.w_2;

public abstract class MediaTypes {
    public static final w_2 JSON;

    static {
        Regex pattern = w_2.e;
        JSON = f_2.D("application/json");
    }
}
