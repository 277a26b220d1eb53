/*
 * Renders a fixed sample of the setting screen. invoke builds a SettingUiStateLoaded with a
 * preview name and fixed flags, a default DmarketData and c2_2.a. It keeps one SwitchFunction1(2),
 * created only when composer.N returns the j1.n_2.a marker and then stored with k0. All four are
 * passed to ApsUrlUtils.SettingScreen.
 */
package app.setting;

import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData;

import app.core2.ApsUrlUtils;

import app.notification.SwitchFunction1;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public static final PreviewLambda INSTANCE = new PreviewLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        j1.s_2 composer = (j1.s_2) p1;
        // With p2 = 6, 6 & 3 = 2, so when composer.C() is true only T() runs and no sample is
        // built.
        if ((((Number) p2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            SettingUiStateLoaded uiState = new SettingUiStateLoaded("preview name", true, true, false, false, false);
            DmarketData dmarketData = new DmarketData();
            h0.f0_2 fillModifier = c2_2.a;
            composer.Z(-1827108703);
            Object remembered = composer.N();
            if (remembered == j1.n_2.a) {
                remembered = new SwitchFunction1(2);
                composer.k0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.p(false);
            ApsUrlUtils.SettingScreen(uiState, dmarketData, function1, fillModifier, composer, 3456);
        }
        return Unit.INSTANCE;
    }
}
