/*
 * A restartable composable body that captures every argument of a UiHelpers.HomeTabs call,
 * including the caller's two changed-flag words, and repeats that call when Compose invokes it.
 * The ui state, two booleans, eight no-argument and six one-argument callbacks and the modifier
 * are passed through in field order; only the flag words are adjusted before the call. The changed
 * integer handed to invoke is read and ignored.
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

public final class ContentWithArgsLambda implements Function2 {
    public final MainUiState uiState;
    public final boolean visible;
    public final boolean visible2;
    public final Function0 onSearchPerkPrivacyDialog;
    public final Function1 firstLaunch;
    public final Function0 rollingString;
    public final Function0 onLogoClick;
    public final Function0 onSearchIconClick;
    public final Function0 onMenuClick;
    public final Function0 onSpeaClick;
    public final Function0 onCloseClick;
    public final Function0 onSettingsClick;
    public final Function1 onTabSelected;
    public final Function1 date;
    public final Function1 onTabReselected;
    public final Function1 onArticleClick;
    public final Function1 onBottomBarItemClick;
    public final Modifier searchIcon;
    /**
     * Changed-flag words from the original HomeTabs call, kept so that a restart passes HomeTabs
     * the same change information it first received.
     */
    public final int changed;
    public final int changed1;

    public ContentWithArgsLambda(MainUiState mainUiState, boolean z, boolean z2, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Modifier modifier, int i, int i2) {
        this.uiState = mainUiState;
        this.visible = z;
        this.visible2 = z2;
        this.onSearchPerkPrivacyDialog = function0;
        this.firstLaunch = function1;
        this.rollingString = function02;
        this.onLogoClick = function03;
        this.onSearchIconClick = function04;
        this.onMenuClick = function05;
        this.onSpeaClick = function06;
        this.onCloseClick = function07;
        this.onSettingsClick = function08;
        this.onTabSelected = function12;
        this.date = function13;
        this.onTabReselected = function14;
        this.onArticleClick = function15;
        this.onBottomBarItemClick = function16;
        this.searchIcon = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force bit on the first word only; the second word has no such bit,
        // so it is passed through updateChangedFlags as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        UiHelpers.HomeTabs(this.uiState, this.visible, this.visible2, this.onSearchPerkPrivacyDialog, this.firstLaunch, this.rollingString, this.onLogoClick, this.onSearchIconClick, this.onMenuClick, this.onSpeaClick, this.onCloseClick, this.onSettingsClick, this.onTabSelected, this.date, this.onTabReselected, this.onArticleClick, this.onBottomBarItemClick, this.searchIcon, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
