/*
 * Composable content lambda that draws one selectable entry per KeywordCategorySelection in items,
 * each with a click handler remembered in the composition. It is invoked with a Composer and a
 * change mask. For every entry it takes a style from a4_2.F on the category title, a modifier
 * built from scope, and an ItemAction that forwards the category to onItemClick. It hands these,
 * with the selected flag, to a4_2.e. The two modes run the same steps and differ only in the
 * replace-group key and the mode given to ItemAction.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.a4_2;

import java.util.ArrayList;

import app.timeline2.KeywordCategorySelection;
import app.tabs.KeywordCategory;
import app.requests.AnalyticsRequestV2;
import app.state.Composer;
import app.state.EmptyMarker;
import app.tabs3.DensityHolder;
import app.tabs3.KeywordSelectorStyle;

import ui.modifier.BaseModifier;
import ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final int mode;
    public final AnalyticsRequestV2 items;
    public final DensityHolder scope;
    public final Function1 onItemClick;

    public ItemListLambda(AnalyticsRequestV2 items, DensityHolder scope, Function1 onItemClick, int mode) {
        this.mode = mode;
        this.items = items;
        this.scope = scope;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = ((Number) p2).intValue();
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                // The body runs unless the low two bits equal 2 and the composer reports it may
                // skip. For example, a mask of 2 while skipping jumps to the group end, while a
                // mask of 0, 1 or 3 always redraws.
                if ((changed & 3) != 2 || !composer.isSkipping()) {
                    AnalyticsRequestV2 keywordCategories = items;
                    Function1 callback = onItemClick;
                    ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywordCategories, 10));
                    for (Object selection : keywordCategories) {
                        KeywordCategorySelection data = (KeywordCategorySelection) selection;
                        KeywordCategory category = data.keywordCategory;
                        KeywordSelectorStyle style = a4_2.F(category.title, composer);
                        boolean selected = data.isSelected;
                        Modifier itemModifier = com.bumptech.glide.e_2.Q(BaseModifier.INSTANCE, scope);
                        // Each loop pass opens its own replace group, so the remembered handler is
                        // stored per entry. end(false) closes that group before the entry is
                        // drawn.
                        composer.startReplaceGroup(-1003297320);
                        // The non-short-circuit | makes both checks run on every pass. The
                        // composer therefore records callback and category each time, even when
                        // the first check already reports a change.
                        boolean invalid = composer.changed(callback) | composer.changedInstance(category);
                        Object action = composer.rememberedValue();
                        // A new ItemAction is built when either input changed or nothing has been
                        // remembered yet. Otherwise the instance from the previous composition is
                        // reused.
                        if (invalid || action == EmptyMarker.VALUE) {
                            action = new ItemAction(callback, category, 0);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.end(false);
                        a4_2.e(selected, itemModifier, style, onClick, composer, 0, 0);
                        tags.add(Unit.INSTANCE);
                    }
                } else composer.skipToGroupEnd();
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) p1;
                if ((changed & 3) != 2 || !composer2.isSkipping()) {
                    AnalyticsRequestV2 keywords = items;
                    Function1 callback2 = onItemClick;
                    ArrayList tags2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
                    for (Object element : keywords) {
                        KeywordCategorySelection selection = (KeywordCategorySelection) element;
                        KeywordCategory category = selection.keywordCategory;
                        KeywordSelectorStyle style = a4_2.F(category.title, composer2);
                        boolean selected = selection.isSelected;
                        Modifier itemModifier = com.bumptech.glide.e_2.Q(BaseModifier.INSTANCE, scope);
                        // Same steps as mode 0, under a different group key and with ItemAction
                        // mode 1.
                        composer2.startReplaceGroup(-517790091);
                        boolean invalid = composer2.changed(callback2) | composer2.changedInstance(category);
                        Object listener = composer2.rememberedValue();
                        if (invalid || listener == EmptyMarker.VALUE) {
                            listener = new ItemAction(callback2, category, 1);
                            composer2.updateRememberedValue(listener);
                        }
                        Function0 onClick = (Function0) listener;
                        composer2.end(false);
                        a4_2.e(selected, itemModifier, style, onClick, composer2, 0, 0);
                        tags2.add(Unit.INSTANCE);
                    }
                } else composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
