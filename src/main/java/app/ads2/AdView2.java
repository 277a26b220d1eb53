/*
 * Thin subclass that only passes its Context to the e8_2 superclass constructor.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.pal.e8_2;

public final class AdView2 extends e8_2 {
    public AdView2(Context context) {
        super(context);
    }
}
