/*
 * Stateless shared callback that passes the value obtained for R.string.action_setting, with the
 * theme's thumbnail15135 style, to g1.f6_2.b, or else calls composer.T.
 */
package app.push2;

import app.theme.DmenunewsTypography;
import app.theme.ThemeHost;
import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionSettingContent implements Function2 {
    public static final ActionSettingContent INSTANCE = new ActionSettingContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the low two bits of the int matter: with 2, the text call is skipped when
        // composer.C() is true, and 0, 1 or 3 always take the text path.
        if ((intValue & 3) != 2 || !composer.C()) {
            String stringResource = android.support.v4.media.session.b_2.C(R.string.action_setting, composer);
            int i = 0;
            g1.f6_2.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((DmenunewsTypography) composer.j(ThemeHost.localSlotTwo)).thumbnail15135, composer, i, i, 131070);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
