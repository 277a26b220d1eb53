/*
 * Reports the size of one My List tab to a callback when invoked. Kind 0 reads the favorites list
 * and other kinds read the browsing history. A report happens only when visibleState holds true
 * and the chosen list is non-empty. The callback receives the count and a flag telling whether the
 * count is for favorites.
 */
package app.mainscreen;

import app.state.MutableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListCountReporter implements Function0 {
    public final MutableValue visibleState;
    public final PageListSource listState;
    public final Function2 onCountChanged;

    /**
     * The kind value picks the tab: 0 for favorites, and any other value for history.
     */
    public ListCountReporter(MutableValue visibleState, PageListSource listState, Function2 onCountChanged, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.listState = listState;
        this.onCountChanged = onCountChanged;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (((Boolean) visibleState.getValue()).booleanValue()) {
                    // While visibleState is true, listState must be a ScreenStateSuccess; any
                    // other PageListSource makes this cast throw.
                    ScreenStateSuccess state = (ScreenStateSuccess) listState;
                    // An empty list produces no call, so a count of 0 is never reported.
                    if (!state.favoriteArticles.isEmpty()) {
                        Integer favCount = Integer.valueOf(state.favoriteArticles.size());
                        Boolean isFavorite = true;
                        // With three favorites this calls onCountChanged(3, true); the history
                        // branch passes false instead.
                        onCountChanged.invoke(favCount, isFavorite);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) visibleState.getValue()).booleanValue()) {
                    ScreenStateSuccess state = (ScreenStateSuccess) listState;
                    if (!state.browsingHistory.isEmpty()) {
                        Integer historyCount = Integer.valueOf(state.browsingHistory.size());
                        Boolean isFavorite = false;
                        onCountChanged.invoke(historyCount, isFavorite);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
