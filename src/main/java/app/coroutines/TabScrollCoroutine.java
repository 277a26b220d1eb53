/*
 * Coroutine body that moves the pager to the current genre once a pending index confirms it. The
 * GenreTabState is read from the selectedIndex field, and the position of currentGenre in
 * genreTabList becomes the target. The next steps run only if tabsState holds that same index and
 * the scroll state reports a different position. In that case it launches PagerScrollCoroutine for
 * the target, replaces currentGenreFlow with a copy, sets loadingFlow to false and clears
 * tabsState. Otherwise nothing changes.
 */
package app.coroutines;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabScrollCoroutine extends o30.i_2 implements Function2 {
    public final j1.z0_2 selectedIndex;
    public final l0.x_2 scrollState;
    public final SportsGenreViewModel viewModel;
    public final j1.z0_2 tabsState;
    public final x60.z_2 scope;

    public TabScrollCoroutine(j1.z0_2 tabsState, l0.x_2 scrollState, x60.z_2 scope, SportsGenreViewModel viewModel, j1.z0_2 selectedIndex, m30.a_2 completion) {
        super(2, completion);
        this.tabsState = tabsState;
        this.scrollState = scrollState;
        this.scope = scope;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final m30.a_2 n(Object value, m30.a_2 completion) {
        return new TabScrollCoroutine(this.tabsState, this.scrollState, this.scope, this.viewModel, this.selectedIndex, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((TabScrollCoroutine)n(receiver, (m30.a_2)completion)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        da.u_2.X(result);
        j1.y2_2 tabState = this.selectedIndex;
        // A currentGenre missing from genreTabList gives -1, which can match only a pending index
        // of -1.
        int targetIndex = ((GenreTabState)tabState.getValue()).genreTabList.indexOf(((GenreTabState)tabState.getValue()).currentGenre);
        p6.d_2 logger = q80.a_2.a;
        j1.z0_2 pending = this.tabsState;
        Objects.toString(pending.getValue());
        Object[] args = new Object[0];
        logger.getClass();
        p6.d_2.g(args);
        boolean matches = false;
        if (pending.getValue() != null) {
            Integer pendingIndex = (Integer)pending.getValue();
            // Example: currentGenre at position 2 with pending 2 sets matches; pending null or 1
            // leaves it false and skips the block below.
            if (pendingIndex != null && pendingIndex.intValue() == targetIndex) {
                matches = true;
            }
        }
        // Both tests are needed: a pager already at the target is not scrolled again, and its
        // flows and pending index are left alone.
        if (targetIndex != ((j1.f1_2)this.scrollState.d.v).g() && matches) {
            PagerScrollCoroutine scrollJob = new PagerScrollCoroutine(this.scrollState, targetIndex, null, 0);
            x60.b0_2.w(this.scope, null, null, scrollJob, 3);
            SportsGenreViewModel viewModel = this.viewModel;
            // The copy is rebuilt from a fresh read on each retry below, so an update made in
            // between by another writer is kept rather than overwritten.
            a70.y1_2 genreFlow = viewModel.currentGenreFlow;
            Object current;
            // Retry until the compare-and-set succeeds.
            while (!genreFlow.l(current = genreFlow.getValue(), GenreTabState.copy$default((GenreTabState)current, null, null, 3))) {
            }
            a70.y1_2 loadingFlow = viewModel.loadingFlow;
            Boolean idle = Boolean.FALSE;
            loadingFlow.getClass();
            loadingFlow.n(null, idle);
            // The pending index is cleared last, so a later run cannot match again until a new
            // index is stored.
            pending.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
