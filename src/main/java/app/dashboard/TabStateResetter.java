/*
 * Runs one of two coroutine bodies on TabTimelineViewModel, chosen by variant at construction.
 * invoke builds a copy tied to the given continuation through n, keeping the variant, and runs q.
 * Variant 0 replaces the timeline UI state with an AuthResultIntent.copy whose last argument is
 * 1535. Variant 1 does the same with 1919, then calls n(null, false) on userTabAddNoticeFlow and
 * keywordPromotionFlow, catching any Exception.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabStateResetter extends o30.i_2 implements Function2 {
    public final int variant;
    public final TabTimelineViewModel viewModel;

    public TabStateResetter(TabTimelineViewModel tabTimelineViewModel, m30.a_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = tabTimelineViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both switch branches do the same thing; the variant only matters in n and q.
        int i = this.variant;
        x60.z_2 coroutineScope = (x60.z_2) obj;
        m30.a_2 continuation = (m30.a_2) obj2;
        switch (i) {
            case 0:
                return ((TabStateResetter) n(coroutineScope, continuation)).q(Unit.INSTANCE);
            default:
                return ((TabStateResetter) n(coroutineScope, continuation)).q(Unit.INSTANCE);
        }
    }

    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        switch (this.variant) {
            case 0:
                return new TabStateResetter(this.viewModel, continuation, 0);
            default:
                return new TabStateResetter(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object q(Object obj) {
        int i = this.variant;
        TabTimelineViewModel tabTimelineViewModel = this.viewModel;
        switch (i) {
            case 0:
                n30.a_2 coroutineSingletons = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                a70.y1_2 mutableStateFlow = tabTimelineViewModel.getTimelineUiState();

                // Retry until the copied state is stored without a concurrent change
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Each pass rereads getValue and copies from that fresh value rather than
                    // reusing the earlier copy.
                    if (mutableStateFlow.l(value, AuthResultIntent.copy((AuthResultIntent) value, null, null, null, null, null, null, false, false, null, false, null, 1535))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                n30.a_2 coroutineSingletons2 = n30.a_2.COROUTINE_SUSPENDED;
                da.u_2.X(obj);
                try {
                    a70.y1_2 mutableStateFlow2 = tabTimelineViewModel.getTimelineUiState();
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        if (mutableStateFlow2.l(value2, AuthResultIntent.copy((AuthResultIntent) value2, null, null, null, null, null, null, false, false, null, false, null, 1919))) {
                            break;
                        }
                    }
                    // Runs only after the loop above ends; if anything in the try block throws an
                    // Exception, the remaining calls are skipped and the catch runs instead.
                    tabTimelineViewModel.userTabAddNoticeFlow.n((Object) null, false);
                    tabTimelineViewModel.keywordPromotionFlow.n((Object) null, false);
                } catch (Exception unused) {
                    q80.a_2.a.getClass();
                    p6.d_2.k(new Object[0]);
                }
                return Unit.INSTANCE;
        }
    }
}
