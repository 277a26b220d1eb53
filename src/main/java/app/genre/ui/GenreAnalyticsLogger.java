/*
 * Turns one UI callback into one analytics send, choosing the screen and event kind by the index
 * fixed at construction. Indexes 0 and 5 expect an Integer and send an EventScroll for
 * SettingTabGenreParent and SettingTabTop. Indexes 1 to 4, and every other index, expect a Boolean
 * and send an EventScreen. Those screens are SettingTabGenreParent, SettingFontTop,
 * OtherScreenError, ScreenParameter, or SettingTabTop for the rest. Each branch sends exactly one
 * event through the AnalyticsService and returns Unit.
 */
package app.genre.ui;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenParameter;
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError;
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontTop;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabGenreParent;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;

import analytics.event.EventScreen;
import analytics.event.EventScroll;

import app.analytics2.AnalyticsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenreAnalyticsLogger implements Function1 {

    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * logs the same screen and event kind.
     */
    public final int index;
    public final AnalyticsService tracker;

    public GenreAnalyticsLogger(AnalyticsService tracker, int index) {
        this.index = index;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object param) {
        switch (index) {
            case 0: {
                // This local index shadows the field and holds the scrolled position from the
                // callback. The cast unboxes param, so a null or non-Integer argument throws.
                final int index = (int) param;
                final EventScroll event = new EventScroll(SettingTabGenreParent.INSTANCE, index, null, null, 252);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            case 1: {
                // The Boolean goes in the eighth constructor slot; only the screen object and the
                // final int are also non-null.
                final boolean visible = (boolean) param;
                final EventScreen event = new EventScreen(SettingTabGenreParent.INSTANCE, null, null, null, null, null, null, visible, null, null, null,30718);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            case 2: {
                final boolean visible = (boolean) param;
                final EventScreen event = new EventScreen(SettingFontTop.INSTANCE, null, null, null, null, null, null, visible, null, null, null,30718);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean visible = (boolean) param;
                final EventScreen event = new EventScreen(OtherScreenError.INSTANCE, null, null, null, null, null, null, visible, null, null, null,30718);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            case 4: {
                final boolean visible = (boolean) param;
                final EventScreen event = new EventScreen(ScreenParameter.INSTANCE, null, null, null, null, null, null, visible, null, null, null,30718);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            case 5: {
                final int index = (int) param;
                final EventScroll event = new EventScroll(SettingTabTop.INSTANCE, index, null, null, 252);
                tracker.send(event);
                return Unit.INSTANCE;
            }
            // Catches index 6 and any other value, including negatives, and logs an SettingTabTop
            // screen event with a Boolean argument.
            default: {
                final boolean visible = (boolean) param;
                final EventScreen event = new EventScreen(SettingTabTop.INSTANCE, null, null, null, null, null, null, visible, null, null, null,30718);
                tracker.send(event);
                return Unit.INSTANCE;
            }
        }
    }
}
