/*
 * One recomposition entry that serves two unrelated screens, chosen by the constructor that built
 * it: kind 0 redraws the splash navigation and kind 1 the keyword screen. Both constructors spread
 * their arguments across the same generically typed fields. Invoke casts each field back to the
 * type its branch expects, so the field order in each constructor and the casts in its branch must
 * stay in step.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function3;
import app.compose.timeline.TimelineHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.state.StateReader;
import app.widget.LoadingIndicator;

import com.bumptech.glide.ComposeHelpers;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SplashContentLambda implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the splash form, 1 for the keyword form. Invoke sends
     * any value other than 0 to the keyword branch.
     */
    public final int kind;
    public final Object state;
    public final Function0 action;
    /**
     * Fields second to ninth hold different types depending on kind, so reading one needs the cast
     * from the matching branch.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function sixth;
    public final Function seventh;
    public final Function eighth;
    public final Function ninth;
    public final Modifier modifier;

    /**
     * The finish action is kept in action, and the remaining eight callbacks fill second through
     * ninth in argument order.
     */
    public SplashContentLambda(SplashUiState uiState, Function0 finishAction, Function0 dismissAction, Function0 buttonAction, Function0 termsAction, Function0 buttonAction2, Function0 actionContainer, Function0 textBlock, Function0 navigateAction, Function0 homeAction, Modifier modifier, int changed) {
        this.kind = 0;
        this.state = uiState;
        this.action = finishAction;
        this.second = dismissAction;
        this.third = buttonAction;
        this.fourth = termsAction;
        this.fifth = buttonAction2;
        this.sixth = actionContainer;
        this.seventh = textBlock;
        this.eighth = navigateAction;
        this.ninth = homeAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SplashUiState uiState = (SplashUiState) this.state;
                Function0 dismissAction = (Function0) this.second;
                Function0 buttonAction = (Function0) this.third;
                Function0 termsAction = (Function0) this.fourth;
                Function0 buttonAction2 = (Function0) this.fifth;
                Function0 actionContainer = (Function0) this.sixth;
                Function0 textBlock = (Function0) this.seventh;
                Function0 navigateAction = (Function0) this.eighth;
                Function0 homeAction = (Function0) this.ninth;
                Composer composer = (Composer) obj;
                // Both branches pass flags from updateChangedFlags: this one from 1, the keyword
                // branch from 519.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The finish action goes second here, right after the UI state, matching its
                // position in the constructor.
                TimelineHelpers.renderSplashNavigation(uiState, this.action, dismissAction, buttonAction, termsAction, buttonAction2, actionContainer, textBlock, navigateAction, homeAction, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                StateReader startNestedScroll = (StateReader) this.state;
                LoadingIndicator onDragEnd = (LoadingIndicator) this.second;
                StateReader onDrag = (StateReader) this.third;
                StateReader postScroll = (StateReader) this.fourth;
                StateReader keywordRecyclerViewAdapterProvider = (StateReader) this.fifth;
                Function1 onSelectionChanged = (Function1) this.sixth;
                Function1 onSearchFocusChanged = (Function1) this.seventh;
                Function3 articleBottomContent = (Function3) this.eighth;
                Function3 showCaptionsDrawer = (Function3) this.ninth;
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(519);
                // In this branch action holds the keyword selection handler, passed sixth, between
                // the adapter provider and the selection-change callback.
                ComposeHelpers.showKeywordScreen(startNestedScroll, onDragEnd, onDrag, postScroll, keywordRecyclerViewAdapterProvider, this.action, onSelectionChanged, onSearchFocusChanged, articleBottomContent, showCaptionsDrawer, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The sixth argument, keywordSelectionHandler, goes into action. The function-typed fields
     * sixth to ninth therefore carry the one- and three-argument callbacks that follow it.
     */
    public SplashContentLambda(StateReader startNestedScroll, LoadingIndicator onDragEnd, StateReader onDrag, StateReader postScroll, StateReader keywordRecyclerViewAdapterProvider, Function0 keywordSelectionHandler, Function1 onSelectionChanged, Function1 onSearchFocusChanged, Function3 articleBottomContent, Function3 showCaptionsDrawer, Modifier modifier, int $changed) {
        this.kind = 1;
        this.state = startNestedScroll;
        this.second = onDragEnd;
        this.third = onDrag;
        this.fourth = postScroll;
        this.fifth = keywordRecyclerViewAdapterProvider;
        this.action = keywordSelectionHandler;
        this.sixth = onSelectionChanged;
        this.seventh = onSearchFocusChanged;
        this.eighth = articleBottomContent;
        this.ninth = showCaptionsDrawer;
        this.modifier = modifier;
    }
}
