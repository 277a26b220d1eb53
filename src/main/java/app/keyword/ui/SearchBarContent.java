/*
 * Draws one of four search text fields as composable content, chosen by kind, and wires each one
 * to a click-tracking action and a text-change callback. invoke takes the composer and a
 * changed-flags Integer and skips the whole body when the composer allows it. Otherwise it builds
 * each callback inside its own replaceable group and keeps it in the composer's remembered slot
 * until its input changes. The remembered AnalyticsClickAction and StateUpdateCallback are then
 * passed to TextFieldRenderer.render with the default modifier. Kinds 0 to 2 show an empty field
 * with no hint; the default kind shows the state's text under the news search hint.
 */
package app.keyword.ui;

import com.ixvano.android.dmenunews.R;

import app.analytics2.AnalyticsService;
import app.background.tasks.ModifierExtensions;
import app.compose.ComposeHelper;
import app.compose.field.TextFieldRenderer;
import app.layout.Modifier3;
import app.state.Composer;
import app.state.ContextKeys;
import app.state.MutableValue;
import app.ui.StateUpdateCallback;
import app.state.ComposerEmpty;

import android.support.v4.media.session.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    /**
     * Picks the branch of invoke, and through it which AnalyticsClickAction kind and which
     * StateUpdateCallback variant are remembered.
     */
    public final int kind;
    /**
     * Despite its name this holds the analytics service; each branch hands it to
     * AnalyticsClickAction rather than calling it directly.
     */
    public final AnalyticsService action;
    public final Function1 callback;
    /**
     * Passed to every StateUpdateCallback; only the default branch also reads its value, to use as
     * the field text.
     */
    public final MutableValue state;

    /**
     * Parameters come in the order kind, action, state, callback, which differs from the field
     * declaration order.
     */
    public SearchBarContent(int kind, AnalyticsService action, MutableValue state, Function1 callback) {
        this.kind = kind;
        this.action = action;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports that it is skipping; any other flag value draws the field
                // again.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier3 defaultModifier = ComposeHelper.getDefaultModifier();
                    // Each remembered value sits in its own group with a fixed key. The start,
                    // rememberedValue, updateRememberedValue and end calls keep this order on
                    // every pass, so each pass reads back the value that the previous pass stored
                    // here.
                    composer.startReplaceableGroup(901568419);
                    AnalyticsService action2 = this.action;
                    boolean changed = composer.changedInstance(action2);
                    Object rememberedValue = composer.rememberedValue();
                    ContextKeys companion = ComposerEmpty.EMPTY;
                    // ComposerEmpty.EMPTY marks a slot that was never filled, so the first
                    // composition always creates the action; later passes reuse it unless
                    // changedInstance reports a different analytics service.
                    if (changed || rememberedValue == companion) {
                        // Kind 1 reports the back click on the keyword search screen.
                        rememberedValue = new AnalyticsClickAction(action2, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(901560326);
                    Function1 callback2 = this.callback;
                    boolean changed2 = composer.changed(callback2);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The StateUpdateCallback is rebuilt only when the incoming callback changes.
                    // The state is captured without being checked, so a new state that arrives
                    // with the same callback keeps the old StateUpdateCallback.
                    if (changed2 || rememberedValue2 == companion) {
                        rememberedValue2 = new StateUpdateCallback(callback2, this.state, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    // Renders an empty text with no hint, true, the remembered click action and
                    // the remembered text callback.
                    TextFieldRenderer.render("", defaultModifier, null, true, function0, function1, composer, 3072, 4);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier3 defaultModifier = ComposeHelper.getDefaultModifier();
                    composer.startReplaceableGroup(1022059639);
                    AnalyticsService action2 = this.action;
                    boolean changed = composer.changedInstance(action2);
                    Object rememberedValue = composer.rememberedValue();
                    ContextKeys companion = ComposerEmpty.EMPTY;
                    if (changed || rememberedValue == companion) {
                        // Same layout as kind 0, but it tracks the media search screen (kind 7)
                        // and uses StateUpdateCallback variant 3 under different group keys.
                        rememberedValue = new AnalyticsClickAction(action2, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(1022051548);
                    Function1 callback2 = this.callback;
                    boolean changed2 = composer.changed(callback2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == companion) {
                        rememberedValue2 = new StateUpdateCallback(callback2, this.state, 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    TextFieldRenderer.render("", defaultModifier, null, true, function0, function12, composer, 3072, 4);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier3 defaultModifier = ComposeHelper.getDefaultModifier();
                    composer.startReplaceableGroup(961772566);
                    AnalyticsService action2 = this.action;
                    boolean changed = composer.changedInstance(action2);
                    Object rememberedValue = composer.rememberedValue();
                    ContextKeys companion = ComposerEmpty.EMPTY;
                    if (changed || rememberedValue == companion) {
                        rememberedValue = new AnalyticsClickAction(action2, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    // Tapping the field sends the kind 13 SearchBoxTap event through a clickable
                    // modifier that wraps the default modifier; this is the only branch that
                    // changes the modifier.
                    Modifier3 clickable = ModifierExtensions.clickable(defaultModifier, true, null, function0, 14);
                    composer.startReplaceableGroup(961792094);
                    // This group asks changedInstance about the same service again because it has
                    // its own remembered slot; with a new service, both actions are rebuilt.
                    boolean changed2 = composer.changedInstance(action2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == companion) {
                        // Kind 14, the region search back click, goes to the renderer as its
                        // action, while kind 13 stays on the modifier.
                        rememberedValue2 = new AnalyticsClickAction(action2, 14);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(961762114);
                    Function1 callback2 = this.callback;
                    boolean changed3 = composer.changed(callback2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == companion) {
                        rememberedValue3 = new StateUpdateCallback(callback2, this.state, 4);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function13 = (Function1) rememberedValue3;
                    composer.endReplaceableGroup(false);
                    TextFieldRenderer.render("", clickable, null, true, function02, function13, composer, 3072, 4);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableValue state2 = this.state;
                    // The current text is read from state on every pass, so the field shows the
                    // state's current value.
                    String str = (String) state2.getValue();
                    Modifier3 defaultModifier = ComposeHelper.getDefaultModifier();
                    // The hint comes from the search_news_hint string resource, whereas the other
                    // branches pass null.
                    String str2 = b_2.C(R.string.search_news_hint, composer);
                    composer.startReplaceableGroup(-1579213813);
                    AnalyticsService action2 = this.action;
                    boolean changed = composer.changedInstance(action2);
                    Object rememberedValue = composer.rememberedValue();
                    ContextKeys companion = ComposerEmpty.EMPTY;
                    if (changed || rememberedValue == companion) {
                        rememberedValue = new AnalyticsClickAction(action2, 16);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-1579219940);
                    Function1 callback2 = this.callback;
                    boolean changed2 = composer.changed(callback2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == companion) {
                        // state2 is the same object as this.state; this branch uses variant 5.
                        rememberedValue2 = new StateUpdateCallback(callback2, state2, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    // Passes the state text and the hint, and 0 as the last argument where the
                    // other branches pass 4.
                    TextFieldRenderer.render(str, defaultModifier, str2, true, function0, function1, composer, 3072, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
