/*
 * Holds a deferred call to one of five screen composables, chosen when the object is built. Each
 * constructor sets kind and stores its arguments in the shared fields. invoke casts those fields
 * back to the types that kind implies and forwards them, along with the composer and a fixed flags
 * value, to the target composable. The same field holds different types under different kinds, so
 * reading a field correctly depends on which constructor built the instance.
 */
package app.ui.usertab;

import app.analytics.AnalyticsRequest;

import kotlin.jvm.functions.Function3;

import app.card.CardComposables;

import app.content.ContentItem;

import app.dialog.DialogComposables;

import app.function.FunctionBase;

import app.lazylist.LazyListState;

import app.loading.LoadingIndicator;

import app.modifier.Modifier;

import app.settings.SettingState;

import app.state.Composer;
import app.state.ComposerKt;
import app.state.StateReader;

import app.ui.tabs.TabComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 is the tab list screen, 1 the list built from a loading indicator, 2 the tab selection
     * dialog, 3 the settings content, and 4 the content card.
     */
    public final int kind;
    public final Object subject;
    /**
     * For example, this holds the model for kind 0, the dismiss callback for kinds 2 and 4, the
     * item content for kind 1, and a select callback for kind 3.
     */
    public final Object handler;
    public final Object callback;
    public final Object extra;
    public final Object action;
    public final Modifier modifier;

    /**
     * Builds kind 0. It is told apart from the kind 2 overload by its second parameter, a
     * UserTabModel rather than a Function0.
     */
    public ScreenContentLambda(StateReader subject, UserTabModel handler, Function1 callback, StateReader extra,
            Function0 action, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.subject = subject;
        this.handler = handler;
        this.callback = callback;
        this.extra = extra;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    StateReader state = (StateReader) subject;
                    UserTabModel model = (UserTabModel) handler;
                    Function1 onSelect = (Function1) callback;
                    StateReader secondState = (StateReader) extra;
                    Function0 onDismiss = (Function0) action;
                    Composer composer = (Composer) composerArg;
                    // Each kind passes its own constant through updateChangedFlags: 196609 for
                    // kinds 0 and 2, 9 for kinds 1 and 4, and 49 for kind 3. The same value is
                    // produced on every call.
                    int flags = ComposerKt.updateChangedFlags(196609);
                    TabComposables.TabListScreen(state, model, onSelect, secondState, onDismiss, modifier, composer,
                            flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The loading indicator is stored in extra and is passed first, as the kind 1
                    // constructor's first parameter.
                    LoadingIndicator loading = (LoadingIndicator) extra;
                    StateReader state = (StateReader) subject;
                    Function3 itemContent = (Function3) handler;
                    Function3 headerContent = (Function3) callback;
                    LazyListState listState = (LazyListState) action;
                    Composer composer = (Composer) composerArg;
                    int flags = ComposerKt.updateChangedFlags(9);
                    com.bumptech.glide.e_2.i(loading, state, itemContent, headerContent, listState, modifier,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StateReader state = (StateReader) subject;
                    // In kind 2, action holds the confirm callback and handler the dismiss
                    // callback. In kind 0 the dismiss callback is in action instead.
                    Function0 onConfirm = (Function0) action;
                    Function1 onSelect = (Function1) callback;
                    StateReader secondState = (StateReader) extra;
                    Function0 onDismiss = (Function0) handler;
                    Composer composer = (Composer) composerArg;
                    int flags = ComposerKt.updateChangedFlags(196609);
                    DialogComposables.TabSelectionDialog(state, onConfirm, onSelect, secondState, onDismiss, modifier,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // All four callbacks in kind 3 are Function1, so a value put in the wrong
                    // field would fail only when it is called, not at the cast.
                    SettingState settingState = (SettingState) subject;
                    Function1 onChange = (Function1) callback;
                    Function1 onToggle = (Function1) extra;
                    Function1 onSelect = (Function1) handler;
                    Function1 onOpen = (Function1) action;
                    Composer composer = (Composer) composerArg;
                    int flags = ComposerKt.updateChangedFlags(49);
                    com.bumptech.glide.f_2.d(settingState, onChange, onToggle, onSelect, onOpen, modifier, composer,
                            flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 4 passes the item content as a Function2 kept in callback, alongside
                    // two Function0 callbacks.
                    ContentItem item = (ContentItem) subject;
                    AnalyticsRequest request = (AnalyticsRequest) extra;
                    Function0 onClick = (Function0) action;
                    Function0 onDismiss = (Function0) handler;
                    Function2 content = (Function2) callback;
                    Composer composer = (Composer) composerArg;
                    int flags = ComposerKt.updateChangedFlags(9);
                    CardComposables.ContentCard(item, request, onClick, onDismiss, content, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 2, the selection dialog. The confirm callback goes into action and the dismiss
     * callback into handler.
     */
    public ScreenContentLambda(StateReader subject, Function0 action, Function1 callback, StateReader extra,
            Function0 handler, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.subject = subject;
        this.action = action;
        this.callback = callback;
        this.extra = extra;
        this.handler = handler;
        this.modifier = modifier;
    }

    /**
     * Builds kind 4, the content card. It is the only overload whose first parameter is a
     * ContentItem.
     */
    public ScreenContentLambda(ContentItem subject, AnalyticsRequest extra, Function0 action, Function0 handler,
            Function2 callback, Modifier modifier, int changedFlags) {
        this.kind = 4;
        this.subject = subject;
        this.extra = extra;
        this.action = action;
        this.handler = handler;
        this.callback = callback;
        this.modifier = modifier;
    }

    /**
     * Builds kind 1. The loading indicator goes into extra, and the list state goes into action.
     */
    public ScreenContentLambda(LoadingIndicator extra, StateReader subject, Function3 handler, Function3 callback,
            LazyListState action, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.extra = extra;
        this.subject = subject;
        this.handler = handler;
        this.callback = callback;
        this.action = action;
        this.modifier = modifier;
    }

    /**
     * Builds kind 3. The four Function1 callbacks are spread over callback, extra, handler and
     * action in parameter order.
     */
    public ScreenContentLambda(SettingState subject, Function1 callback, Function1 extra, Function1 handler,
            Function1 action, Modifier modifier, int changedFlags) {
        this.kind = 3;
        this.subject = subject;
        this.callback = callback;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.modifier = modifier;
    }
}
