/*
 * Starts an activity from the held k.g_2 used as a Context: the AreaRegionsIntents intent when
 * kind is 0, and the PickupKeywordsIntents intent for any other kind. A null context makes invoke
 * return Unit without starting anything.
 */
package app.ui2;

import android.content.Context;

import app.keyword.ui.PickupKeywordsIntents;
import app.region3.AreaRegionsIntents;

import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenActivityAction implements Function0<kotlin.Unit> {
    public final int kind;
    /**
     * invoke assigns this to a Context local, so it must be a Context subtype.
     */
    public final k.g_2 context;

    public OpenActivityAction(k.g_2 activity, int i) {
        this.kind = i;
        this.context = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                if (context != null) {
                    // getClass() on Companion only throws if it is null; the intent itself comes
                    // from AreaRegionsIntents.createIntent.
                    AreaRegionsActivity.Companion.getClass();
                    context.startActivity(AreaRegionsIntents.createIntent(context));
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                if (context != null) {
                    PickupKeywordsActivity.Companion.getClass();
                    context.startActivity(PickupKeywordsIntents.createIntent(context));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
