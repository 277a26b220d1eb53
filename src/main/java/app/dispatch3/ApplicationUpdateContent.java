/*
 * Composable body for the application-update screen. It reads the analytics service from the theme
 * host, builds two callbacks and hands them, with the force flag, to the update dialog on a
 * background-coloured modifier. Each callback lives in its own replaceable group and is cached in
 * the composer's remembered slot. It is rebuilt only when one of its inputs changes, so
 * recomposition reuses the same function objects. The groups must be opened and closed in the same
 * order on every pass, or the remembered slots no longer line up.
 */
package app.dispatch3;

import app.analytics2.AnalyticsService;
import app.layout.ColorTokens;
import app.layout.ComposeHelper;
import app.platform.ComposeView;
import app.state.Composer;
import app.state.ComposerDefaults;
import app.state.EmptySlots;
import app.theme.ThemeHost;
import app.ui.Modifier3;
import app.util3.AppUtils;

import com.ixvano.android.dmenunews.ui.feature.splash.ApplicationUpdateInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplicationUpdateContent implements Function2 {
    public final boolean isForce;
    public final ComposeView view;
    public final ApplicationUpdateInfoFragment fragment;

    public ApplicationUpdateContent(boolean isForce, ComposeView view, ApplicationUpdateInfoFragment fragment) {
        this.isForce = isForce;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnalyticsService analyticsService = (AnalyticsService) composer.consume(ThemeHost.localSlotFive);
            composer.startReplaceableGroup(-822165432);
            ComposeView activity = this.view;
            boolean changed = composer.changed(activity) | composer.changed(analyticsService);
            Object value = composer.rememberedValue();
            EmptySlots empty = ComposerDefaults.EMPTY;
            // The EMPTY sentinel means nothing has been remembered yet, as on the first
            // composition.
            if (changed || value == empty) {
                value = new NavigationAction(activity, analyticsService, 0);
                composer.updateRememberedValue(value);
            }
            Function0 onUpdate = (Function0) value;
            composer.endGroup(false);
            composer.startReplaceableGroup(-822140782);
            ApplicationUpdateInfoFragment fragment = this.fragment;
            boolean fragmentChanged = composer.changed(fragment) | composer.changed(analyticsService);
            boolean isForce = this.isForce;
            // The click handler also captures the force flag, so a change in that flag must
            // rebuild the handler.
            boolean anyChanged = fragmentChanged | composer.changed(isForce);
            Object value2 = composer.rememberedValue();
            if (anyChanged || value2 == empty) {
                value2 = new UpdateInfoClickAction(fragment, analyticsService, isForce, 0);
                composer.updateRememberedValue(value2);
            }
            Function0 onClick = (Function0) value2;
            composer.endGroup(false);
            Modifier3 modifier = ComposeHelper.modifierWithColor(ColorTokens.background);
            AppUtils.UpdateDialog(this.isForce, onUpdate, onClick, modifier, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
