/*
 * Builds the top-bar title content for one of several screens as a two-argument composable
 * function that takes a Composer and an int of change flags. The screen is chosen by screenIndex.
 * Each branch follows the same path. When the flags and the composer allow it, the branch skips.
 * Otherwise it loads that screen's title string, takes the default modifier, remembers a click
 * action built from owner and a branch-specific code, and passes all three to b_2.b. Each branch
 * stores its remembered action under its own replace-group key. Every call returns Unit.INSTANCE.
 */
package app.license.ui;

import app.analytics2.AnalyticsService;
import app.keyword.ui.AnalyticsClickAction;
import app.state.Composer;
import state.ComposerDefaults;
import text.ResourceText;
import app.text.TextResource;
import android.support.v4.media.session.b_2;
import strings.ComposeRememberUtils;
import compose.ComposeHelper;
import modifier.Modifier3;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenTitleContent implements Function2 {
    /**
     * Fixed at construction. Values 0 to 9 select specific titles, and any other value falls to
     * the settings-tab default branch.
     */
    public final int screenIndex;
    /**
     * Handed to every AnalyticsClickAction this object creates. If a different instance is seen on
     * a later composition, the remembered action is rebuilt.
     */
    public final AnalyticsService owner;

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw ClassCastException. Only the
     * low two bits of obj2 are read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips only when the low two bits equal 2 and the composer reports skipping.
                // Flags 2 or 6 give 2 and may skip, while flags 3 gives 3, so the body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    // On this path nothing below runs, including the remembered-action check, so
                    // the action stays whatever was stored before.
                    composer.skipToGroupEnd();
                } else {
                    // Title for index 0. The resource lookup repeats on every call that is not
                    // skipped.
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.license_top_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    // The key must stay distinct from the other branches' keys, and start and end
                    // must stay balanced. The remembered read and write below must sit between
                    // them.
                    composer.startReplaceGroup(-1011792879);
                    AnalyticsService service = this.owner;
                    // Reuse the remembered click action unless the owner changed.
                    boolean changed = composer.changed(service);
                    // ComposerDefaults.EMPTY marks a slot with nothing stored yet, as on the first
                    // composition, so an action is created in that case too.
                    Object action = composer.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // Code 2 ties this title to owner. The other branches use 3, 4, 6, 11, 17,
                        // 19, 20, 21, 22 and 23 in index order, ending with the default.
                        action = new AnalyticsClickAction(service, 2);
                        composer.updateRememberedValue(action);
                    }
                    // The cast relies on this slot holding only the action stored above. Storing
                    // another type here would make it throw.
                    Function0 onClick = (Function0) action;
                    // Closed before the b_2.b call, so only the remember step belongs to the
                    // group.
                    composer.endReplaceGroup(false);
                    // Every branch makes this same call with the same trailing zeros; only the
                    // title, the group key and the action code change.
                    b_2.b(title, modifier, onClick, composer, 0, 0);
                }
                // Unit.INSTANCE is returned whether the body ran or was skipped.
                return Unit.INSTANCE;
            }
            // Index 1 follows the same steps as index 0, with the about title, group key 150564140
            // and action code 3.
            case 1: {
                Composer composer2 = (Composer) obj;
                // The same two-bit skip test as index 0, so flags 2 with a skipping composer
                // leaves the previous content in place.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.about_top_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer2.startReplaceGroup(150564140);
                    AnalyticsService service = this.owner;
                    // Same owner-change check as index 0. A new service forces a new action with
                    // code 3.
                    boolean changed = composer2.changed(service);
                    Object action = composer2.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        action = new AnalyticsClickAction(service, 3);
                        composer2.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer2.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer2, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 2 uses the media_item_region title and action code 4, under its own group key.
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Read each time the body runs, so the title follows the current resource
                    // value.
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.media_item_region);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer3.startReplaceGroup(1759789552);
                    AnalyticsService service = this.owner;
                    boolean changed = composer3.changed(service);
                    Object action = composer3.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        action = new AnalyticsClickAction(service, 4);
                        composer3.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer3.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer3, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 3 uses the media title and action code 6. Codes are not consecutive with the
            // index, so each pairing must be read from its branch.
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.media_top_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer4.startReplaceGroup(905650077);
                    AnalyticsService service = this.owner;
                    boolean changed = composer4.changed(service);
                    Object action = composer4.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // For example, index 3 with a changed owner creates
                        // AnalyticsClickAction(owner, 6) and stores it for later compositions.
                        action = new AnalyticsClickAction(service, 6);
                        composer4.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer4.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer4, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 4 uses the region location title and action code 11.
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.region_location_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer5.startReplaceGroup(1283313506);
                    AnalyticsService service = this.owner;
                    boolean changed = composer5.changed(service);
                    Object action = composer5.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // Rebuilt only when owner changes or the slot is still empty. Otherwise
                        // the stored code-11 action is reused.
                        action = new AnalyticsClickAction(service, 11);
                        composer5.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer5.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer5, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 5 uses the generic setting title and action code 17.
            case 5: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.setting);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    // This key, like every other branch's, is a literal fixed in code, so editing
                    // one branch does not affect another's slot.
                    composer6.startReplaceGroup(972917034);
                    AnalyticsService service = this.owner;
                    boolean changed = composer6.changed(service);
                    Object action = composer6.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        action = new AnalyticsClickAction(service, 17);
                        composer6.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer6.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer6, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 6 uses the dark-theme setting title and action code 19.
            case 6: {
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.setting_dark_theme);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer7.startReplaceGroup(1355548896);
                    AnalyticsService service = this.owner;
                    boolean changed = composer7.changed(service);
                    Object action = composer7.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // The code is fixed per branch, so screenIndex 6 always pairs with 19.
                        action = new AnalyticsClickAction(service, 19);
                        composer7.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer7.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer7, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 7 uses the genre title and action code 20.
            case 7: {
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Looked up from R.string, so a missing resource id fails to compile rather
                    // than at this call.
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.genre_top_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer8.startReplaceGroup(1017665659);
                    AnalyticsService service = this.owner;
                    boolean changed = composer8.changed(service);
                    Object action = composer8.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        action = new AnalyticsClickAction(service, 20);
                        composer8.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer8.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer8, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 8 uses the font-size setting title and action code 21.
            case 8: {
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.setting_font_size);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer9.startReplaceGroup(1814484842);
                    AnalyticsService service = this.owner;
                    boolean changed = composer9.changed(service);
                    Object action = composer9.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // Code 21 follows 20 of index 7 and precedes 22 of index 9, the only run
                        // of consecutive codes here besides the default's 23.
                        action = new AnalyticsClickAction(service, 21);
                        composer9.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer9.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer9, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Index 9 uses the push setting title and action code 22.
            case 9: {
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.setting_push);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    // Uses its own key, like the other branches, so this branch keeps its own
                    // slot.
                    composer10.startReplaceGroup(1168921822);
                    AnalyticsService service = this.owner;
                    boolean changed = composer10.changed(service);
                    Object action = composer10.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        action = new AnalyticsClickAction(service, 22);
                        composer10.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer10.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer10, 0, 0);
                }
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 9, negative values included, lands here with the settings-tab
            // title and action code 23, so an unexpected index still produces a title instead of
            // failing.
            default: {
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    ResourceText title = ComposeRememberUtils.stringResource(TextResource.Companion, R.string.setting_tab_title);
                    Modifier3 modifier = ComposeHelper.defaultModifier();
                    composer11.startReplaceGroup(1638843587);
                    AnalyticsService service = this.owner;
                    boolean changed = composer11.changed(service);
                    Object action = composer11.rememberedValue();
                    if (changed || action == ComposerDefaults.EMPTY) {
                        // For example, screenIndex 42 or -1 both create
                        // AnalyticsClickAction(owner, 23) on the first composition.
                        action = new AnalyticsClickAction(service, 23);
                        composer11.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composer11.endReplaceGroup(false);
                    b_2.b(title, modifier, onClick, composer11, 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Accepts any int without checks, since the default branch covers unknown indexes. The service
     * is stored as given.
     */
    public ScreenTitleContent(AnalyticsService analyticsService, int i) {
        this.screenIndex = i;
        this.owner = analyticsService;
    }
}
