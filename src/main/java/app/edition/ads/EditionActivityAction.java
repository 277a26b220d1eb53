/*
 * A zero-argument action that forwards to one of three methods of the stored OldEditionActivity,
 * chosen by kind: 0 calls d(), 1 calls g(), and any other value calls e(); the chosen method's
 * return value is returned unchanged.
 */
package app.edition.ads;

import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditionActivityAction extends Lambda implements Function0 {
    public final OldEditionActivity activity;
    public final int kind;

    public EditionActivityAction(OldEditionActivity oldEditionActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = oldEditionActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
