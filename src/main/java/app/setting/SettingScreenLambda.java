/*
 * Draws the setting screen from live state. Each pass reads an AnalyticsService from
 * ThemeHost.localSlotFive and the current SettingAvailability and DmarketData from the two held
 * states. It hands these, a remembered SettingItemHandler and a full-size modifier with the theme
 * background to ApsUrlUtils.SettingScreen.
 */
package app.setting;

import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData;
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity;

import app.analytics2.AnalyticsService;

import app.core2.ApsUrlUtils;

import app.coroutine.SettingItemHandler;

import app.theme.AppColors;
import app.theme.ThemeHost;

import h0.c2_2;

import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingScreenLambda implements Function2 {
    public final SettingActivity activity;
    public final y2_2 dmarketState;
    public final y2_2 settingState;

    /**
     * The two z0_2 values are stored as y2_2 and only read through getValue, once per pass.
     */
    public SettingScreenLambda(SettingActivity settingActivity, z0_2 mutableValue, z0_2 mutableValue2) {
        this.activity = settingActivity;
        this.dmarketState = mutableValue;
        this.settingState = mutableValue2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j1.s_2 composer = (j1.s_2) p1;
        // Skips all work, calling only composer.T(), when (p2 & 3) == 2 and composer.C() is true;
        // for example, p2 = 2.
        if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            AnalyticsService analyticsService = (AnalyticsService) composer.j(ThemeHost.localSlotFive);
            boolean boxed = b0.n_2.r(composer);
            SettingAvailability settingValue = (SettingAvailability) this.settingState.getValue();
            y2_2 dmarketState = this.dmarketState;
            DmarketData dmarketData = (DmarketData) dmarketState.getValue();
            x1.t_2 modifier = b0.n_2.g(c2_2.c, ((AppColors) composer.j(ThemeHost.localSlotFour)).background(), e2.a0_2.b);
            composer.Z(552306346);
            boolean changed = composer.h(analyticsService);
            SettingActivity activity = this.activity;
            // The handler is rebuilt when any of the four checks is true or N() returns the
            // j1.n_2.a marker, and joining with | runs every check. It is given the dmarketState
            // holder itself rather than the DmarketData read above.
            boolean invalid = changed | composer.h(activity) | composer.g(boxed) | composer.f(dmarketState);
            Object remembered = composer.N();
            if (invalid || remembered == j1.n_2.a) {
                SettingItemHandler handler = new SettingItemHandler(analyticsService, activity, boxed, dmarketState, 4);
                composer.k0(handler);
                remembered = handler;
            }
            Function1 function1 = (Function1) remembered;
            composer.p(false);
            ApsUrlUtils.SettingScreen(settingValue, dmarketData, function1, modifier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
