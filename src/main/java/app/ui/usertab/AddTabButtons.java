/*
 * Holds a two-argument composable body whose output depends on kind. Kind 0 turns code into a tab
 * descriptor and draws that tab with a click handler that captures the listener and the model. Any
 * other kind draws a keyword button and an area button with an 8-unit spacer between them, and
 * each button gets its own click handler. Each handler is remembered in its own replace group, so
 * it is rebuilt only when its inputs change. Both branches skip their whole body when the composer
 * reports that nothing changed and that skipping is allowed.
 */
package app.ui.usertab;

import app.action.CallbackLambda;

import app.dispatch.MultiCaseLambda;

import app.layout.LayoutKt;
import app.layout.SizeModifiers;

import app.listener.TabClickListener;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.state.Composer;
import app.state.ComposerDefaults;
import app.state.EmptyValue;

import app.tab.TabInfo;
import app.tab.TabType;

import app.tabutil.TabTypes;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddTabButtons implements Function2 {
    /**
     * Selects the branch in invoke. Kind 0 draws a tab, and every other value draws the pair of
     * add buttons.
     */
    public final int kind;
    /**
     * In kind 0 this is the tab type code converted by TabTypes.toTabInfo. In the other kinds it
     * is the first argument of the keyword button, beside its label string.
     */
    public final int code;
    /**
     * Holds a TabClickListener for kind 0 and the keyword click callback for the other kinds.
     */
    public final Object primary;
    /**
     * Holds a UserTabModel for kind 0 and the area click callback for the other kinds.
     */
    public final Object secondary;

    /**
     * The parameter order (primary, code, kind, secondary) differs from the field order, so
     * callers must pass the arguments in this order.
     */
    public AddTabButtons(Object primary, int code, int kind, Object secondary) {
        this.kind = kind;
        this.code = code;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    UserTabModel model = (UserTabModel) secondary;
                    TabClickListener listener = (TabClickListener) primary;
                    // The body is skipped only when the low two bits of changed equal 2 and the
                    // composer allows skipping. For example, changed 2 with skipping on jumps to
                    // the group end, while changed 3 always redraws.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TabInfo tabInfo = TabTypes.toTabInfo(TabType.Companion, code);
                        Modifier tabModifier = LayoutKt.defaultModifier();
                        composer.startReplaceGroup(-292810480);
                        // The non-short-circuit | makes both checks run on every pass, even when
                        // the first one already reports a change.
                        boolean invalid = composer.changedInstance(listener) | composer.changed(model);
                        Object remembered = composer.rememberedValue();
                        // The handler is rebuilt when the listener or the model changed, or when
                        // the slot still holds the EMPTY sentinel on the first pass. It is then
                        // stored so that later passes reuse the same instance.
                        if (invalid || remembered == ComposerDefaults.EMPTY) {
                            remembered = new MultiCaseLambda(18, listener, model);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // Closes the replace group just before drawing, so the remembered handler
                        // sits in its own group apart from the tab content.
                        composer.end(false);
                        android.support.v4.media.session.b_2.b(tabInfo, tabModifier, onClick, composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Function0 onAreaClick = (Function0) secondary;
                    Function0 onKeywordClick = (Function0) primary;
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-262746964);
                        boolean keywordChanged = composer.changed(onKeywordClick);
                        Object remembered = composer.rememberedValue();
                        // The sentinel is read once and compared against both remembered slots
                        // below.
                        EmptyValue empty = ComposerDefaults.EMPTY;
                        // The keyword handler depends only on onKeywordClick, so a change to the
                        // area callback leaves it in place.
                        if (keywordChanged || remembered == empty) {
                            remembered = new CallbackLambda(9, onKeywordClick);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 keywordAction = (Function0) remembered;
                        composer.end(false);
                        com.bumptech.glide.e_2.c(code, R.string.setting_tab_add_keyword, keywordAction, null,
                                composer, 0);
                        // Puts an 8-unit vertical gap between the keyword button and the area
                        // button.
                        LayoutKt.Spacer(composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 8));
                        // A second replace group with its own key keeps the area handler's
                        // remembered slot separate from the keyword handler's slot.
                        composer.startReplaceGroup(-262739258);
                        boolean areaChanged = composer.changed(onAreaClick);
                        Object rememberedArea = composer.rememberedValue();
                        if (areaChanged || rememberedArea == empty) {
                            rememberedArea = new CallbackLambda(10, onAreaClick);
                            composer.updateRememberedValue(rememberedArea);
                        }
                        Function0 areaAction = (Function0) rememberedArea;
                        composer.end(false);
                        // The area button always uses the ic_area drawable, while the keyword
                        // button's first argument comes from code.
                        com.bumptech.glide.e_2.c(R.drawable.ic_area, R.string.setting_tab_add_area, areaAction, null,
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
