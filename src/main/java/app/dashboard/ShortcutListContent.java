/*
 * Emits one SpecialTabButton per entry of shortcuts.shortcutButton, in list order, with the
 * entry's image URL and button name. Each click action is a ClickTrackingAction2 over the tracker,
 * the entry's position, the entry itself, the screen name and the context. The value from N() is
 * used unless it is the j1.n_2.a sentinel or a check reports a change.
 */
package app.dashboard;

import android.content.Context;

import app.analytics2.AnalyticsService;
import app.tabs2.SpecialTabSettings;
import app.ui.ClickTrackingAction2;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SpecialTabShortcutList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShortcutListContent implements Function2 {
    public final SpecialTabSettings shortcuts;
    public final AnalyticsService tracker;
    public final ScreenName screen;
    public final Context context;

    public ShortcutListContent(SpecialTabSettings specialTabSettings, AnalyticsService tracker, ScreenName screen, Context context) {
        this.shortcuts = specialTabSettings;
        this.tracker = tracker;
        this.screen = screen;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        // When the low two bits of the second argument are 2 and composer.C() returns true, only
        // composer.T() runs and no buttons are emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            int i2 = 0;
            for (Object obj3 : this.shortcuts.shortcutButton) {
                int i3 = i2 + 1;
                // i2 turns negative only after the counter passes Int.MAX_VALUE, and at that point
                // throwIndexOverflow throws.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SpecialTabShortcutList specialTabShortcutList = (SpecialTabShortcutList) obj3;
                String str = specialTabShortcutList.imageUrl;
                String str2 = specialTabShortcutList.buttonName;
                composer.Z(142126696);
                AnalyticsService tracker = this.tracker;
                // Non-short-circuit | makes every composer.h and composer.d check run on each
                // pass, so none of the five is skipped once an earlier one returns true.
                boolean changed = composer.h(tracker) | composer.d(i2) | composer.h(specialTabShortcutList);
                ScreenName screen = this.screen;
                changed = changed | composer.h(screen);
                Context context = this.context;
                changed = changed | composer.h(context);
                Object rememberedValue = composer.N();
                // Recreate the click action only when one of its inputs changed
                if (changed || rememberedValue == j1.n_2.a) {
                    ClickTrackingAction2 clickAction = new ClickTrackingAction2(tracker, i2, specialTabShortcutList, screen, context, 2);
                    composer.k0(clickAction);
                    rememberedValue = clickAction;
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.p(false);
                SpecialTabScreens.SpecialTabButton(0, composer, str, str2, onClick, null);
                i2 = i3;
            }
        }
        return Unit.INSTANCE;
    }
}
