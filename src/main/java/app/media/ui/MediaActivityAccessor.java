/*
 * Adapts a MediaActivity into a no-argument function whose result depends on kind. Kind 0 returns
 * activity.d(), kind 1 returns activity.g(), and any other value returns activity.e().
 */
package app.media.ui;

import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;

import kotlin.jvm.functions.Function0;

import functions.LambdaBase;

public final class MediaActivityAccessor extends LambdaBase implements Function0 {
    public final int kind;
    public final MediaActivity activity;

    public MediaActivityAccessor(MediaActivity activity, int i) {
        // The 0 passed to LambdaBase matches the zero parameters of Function0.invoke.
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
