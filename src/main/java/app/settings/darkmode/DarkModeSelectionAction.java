/*
 * Click handler for one dark mode option. invoke hands the chosen ThemeMode to onSelected, then
 * tracks a click event on the dark mode settings screen, tagged with the matching theme subgenre.
 * Option 0 gives FOLLOW_SYSTEM and DarkThemeSystem, 1 gives OFF and DarkThemeLight, and any other
 * value gives ON and DarkThemeDark. The callback runs first, so if it throws, no event is tracked.
 */
package app.settings.darkmode;

import app.account.ThemeMode;
import app.analytics2.AnalyticsService;
import app.screen.DarkThemeDark;
import app.screen.DarkThemeLight;
import app.screen.DarkThemeSystem;

import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import analytics.event.EventTransitionNone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DarkModeSelectionAction implements Function0 {
    public final Function1 onSelected;
    public final AnalyticsService tracker;
    public final int option;

    public DarkModeSelectionAction(Function1 onSelected, AnalyticsService tracker, int option) {
        // option is fixed at construction, so one instance always performs the same selection.
        this.option = option;
        this.onSelected = onSelected;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        switch (option) {
            case 0:
                {
                    ThemeMode themeMode = ThemeMode.FOLLOW_SYSTEM;
                    onSelected.invoke(themeMode);
                    UserAction$Click click = UserAction$Click.INSTANCE;
                    SettingDarkModeTop screen = SettingDarkModeTop.instance;
                    DarkThemeSystem subgenre = DarkThemeSystem.instance;
                    // Each branch builds the event the same way; only the subgenre differs.
                    EventTransitionNone event = new EventTransitionNone(screen, subgenre, null, click, null, 44);
                    tracker.track(event);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ThemeMode themeMode = ThemeMode.OFF;
                    onSelected.invoke(themeMode);
                    UserAction$Click click = UserAction$Click.INSTANCE;
                    SettingDarkModeTop screen = SettingDarkModeTop.instance;
                    DarkThemeLight subgenre = DarkThemeLight.instance;
                    EventTransitionNone event = new EventTransitionNone(screen, subgenre, null, click, null, 44);
                    tracker.track(event);
                    return Unit.INSTANCE;
                }
            // Every option other than 0 and 1, negatives included, ends here and turns dark mode
            // on.
            default:
                {
                    ThemeMode themeMode = ThemeMode.ON;
                    onSelected.invoke(themeMode);
                    UserAction$Click click = UserAction$Click.INSTANCE;
                    SettingDarkModeTop screen = SettingDarkModeTop.instance;
                    DarkThemeDark subgenre = DarkThemeDark.instance;
                    EventTransitionNone event = new EventTransitionNone(screen, subgenre, null, click, null, 44);
                    tracker.track(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
