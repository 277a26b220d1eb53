/*
 * Supplies a value from a TabItem on demand. Mode 0 returns 1 when showAddNoticeBanner is set and
 * 0 otherwise. Any other mode resolves a ScreenName for the tab through TabRouter.tabForKeyword,
 * falling back to FallbackScreenName.INSTANCE when the lookup returns null.
 */
package app.ui2;

import com.ixvano.android.dmenunews.analytics.parameter.FallbackScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.links.TabRouter;
import app.tabs.TabItem;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int mode;
    public final TabItem holder;

    public ValueProvider(TabItem holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return holder.showAddNoticeBanner ? 1 : 0;

            default:
                TabItem holder1 = holder;
                // The lookup uses the keyword's url and the tab name, with null as the third
                // argument.
                ScreenName lookup = TabRouter.tabForKeyword(holder1.keyword.url, holder1.name, null);
                return lookup != null ? lookup : FallbackScreenName.INSTANCE;
        }
    }
}
