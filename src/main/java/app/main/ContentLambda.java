/*
 * A restartable composable body that keeps the arguments of a HomeScreen call and replays them
 * when Compose invokes it with a composer. It stores seven click callbacks, a sub-tab selection
 * callback, a modifier and the MainViewModel, and passes them to UiHelpers.HomeScreen in that
 * order. The changed integer Compose supplies is read but not used; the flags are rebuilt from a
 * fixed value.
 */
package app.main;

import app.ui3.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 onBackClick;
    public final Function0 onLogoClick;
    public final Function0 onSearchClick;
    public final Function0 onHistoryClick;
    public final Function0 onMenuClick;
    public final Function0 onMailClick;
    public final Function0 onSettingsClick;
    public final Function1 onSubTabSelected;
    public final Modifier searchIcon;
    public final MainViewModel viewModel;

    public ContentLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function1, Modifier modifier, MainViewModel mainViewModel, int i) {
        this.onBackClick = function0;
        this.onLogoClick = function02;
        this.onSearchClick = function03;
        this.onHistoryClick = function04;
        this.onMenuClick = function05;
        this.onMailClick = function06;
        this.onSettingsClick = function07;
        this.onSubTabSelected = function1;
        this.searchIcon = modifier;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is Compose's force flag, so HomeScreen recomposes with all its arguments instead
        // of skipping on unchanged input.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        UiHelpers.HomeScreen(this.onBackClick, this.onLogoClick, this.onSearchClick, this.onHistoryClick, this.onMenuClick, this.onMailClick, this.onSettingsClick, this.onSubTabSelected, this.searchIcon, this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
