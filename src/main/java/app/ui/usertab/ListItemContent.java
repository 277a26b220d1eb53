/*
 * Draws one lazy-list row by index, and kind picks the row type. Kind 0 draws user tab rows with a
 * remembered click handler. Kind 1 draws tab list entries as fixed or editable rows, chosen by the
 * content type. Any other kind draws keyword rows. Each branch builds the same change flags from
 * the scope and the index, and asks the composer whether to run; when it should not run, it skips
 * to the group end. The items list and callback are shared by every row drawn from one instance.
 */
package app.ui.usertab;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

import app.keyword.KeywordItem;

import app.keywords.KeywordRowKt;

import app.lazylist.LazyItemScope;

import app.selection.SelectionLambda;

import app.state.Composer;
import app.state.ComposerDefaults;

import app.tabcontent.EditableTabContent;
import app.tabcontent.FixedTabContent;
import app.tabcontent.TabContent;

import app.tablist.TabListEntry;

import app.ui.tabs.TabComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemContent implements Function4 {
    public final int kind;
    /**
     * The element type must match kind: UserTabItem for 0, TabListEntry for 1, and KeywordItem
     * otherwise. A mismatch fails with a ClassCastException at the cast.
     */
    public final ArrayList items;
    /**
     * Kind 0 wraps this in a remembered handler together with the item. The other kinds pass it
     * straight to the row.
     */
    public final Function1 callback;

    public ListItemContent(ArrayList items, Function1 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Mark whether the scope and the index changed since the last composition
                    int flags;
                    // The mask 6 covers the scope's change bits. When both bits are zero the
                    // caller gave no answer, so the scope is compared here: 4 means changed and 2
                    // means same. For example, changed 0 with an unchanged scope gives flags 2.
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    // The mask 0x30 does the same for the index: 32 means changed and 16 means
                    // same. Continuing the example, an unchanged index turns flags 2 into 18.
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(index) ? 32 : 16;
                    }
                    // The lowest bit is passed as the first argument. The second argument is
                    // whether the 0x93 mask differs from 146, which is 2+16+128. With flags 18 the
                    // masked value is 18, so the row is drawn. A skip is possible only when the
                    // caller has also set bit 128 and the scope and index are both unchanged.
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        // An index outside items throws IndexOutOfBoundsException.
                        UserTabItem item = (UserTabItem) items.get(index);
                        // An outer group for the row and an inner group for the remembered
                        // handler. They are closed in reverse order below.
                        composer.startReplaceGroup(-979635277);
                        composer.startReplaceGroup(-2109805920);
                        Function1 onClick = this.callback;
                        // The | runs both comparisons, so a new callback or a new item each forces
                        // a fresh handler.
                        boolean invalid = composer.changed(onClick) | composer.changed(item);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerDefaults.EMPTY) {
                            // The handler captures both the callback and this row's item, which is
                            // why it must be rebuilt when either one changes.
                            remembered = new SelectionLambda(5, onClick, item);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onItemClick = (Function1) remembered;
                        composer.end(false);
                        TabComposables.UserTabRow(item, onItemClick, null, composer, 0);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        TabListEntry entry = (TabListEntry) items.get(index);
                        composer.startReplaceGroup(1944944420);
                        TabContent content = entry.content;
                        // Each content type gets its own group key, so a row that switches between
                        // fixed and editable replaces its subtree instead of reusing it.
                        if (content instanceof FixedTabContent) {
                            composer.startReplaceGroup(1944986827);
                            TabComposables.FixedTabRow(entry, null, composer, 0);
                            composer.end(false);
                        } else if (content instanceof EditableTabContent) {
                            composer.startReplaceGroup(1945250017);
                            // Only editable rows receive the callback; fixed rows are drawn from
                            // the entry alone.
                            TabComposables.EditableTabRow(entry, this.callback, null, composer, 0);
                            composer.end(false);
                        } else {
                            // Any other content type opens and closes an empty group. Nothing is
                            // drawn, but the group structure stays the same.
                            composer.startReplaceGroup(1945525824);
                            composer.end(false);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        KeywordItem keyword = (KeywordItem) items.get(index);
                        composer.startReplaceGroup(-501922519);
                        // Keyword rows receive the callback directly, without a remembered
                        // wrapper.
                        KeywordRowKt.KeywordRow(keyword, this.callback, null, composer, 0);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
