/*
 * Supplies one of two values for RankingViewModel, chosen by kind when invoke runs: kind 0 yields
 * the tab repository's observation of the "ranking" tab wrapped in a FlowCollectorWrapper; any
 * other kind yields m1_2.x applied to the repository's data and values taken from the view model.
 */
package app.ranking.ui;

import app.badge.flow.m1_2;
import app.badge.flow.p1_2;

import kotlin.collections.k0_2;
import kotlin.jvm.functions.Function0;

import display.keys.TabDisplayId;

import app.coroutines.FlowCollectorWrapper;

import app.lifecycle.n0_2;

public final class RankingDependencies implements Function0 {
    /**
     * Only 0 is tested; every other value, negative ones included, takes the default branch.
     */
    public final int kind;
    public final RankingViewModel owner;

    public RankingDependencies(RankingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    a70.l flow = this.owner.tabRepository.observe(new TabDisplayId("ranking"));
                    return new FlowCollectorWrapper(flow, 4);
                }
            default:
                {
                    RankingViewModel viewModel = this.owner;
                    return m1_2.x(viewModel.repository.getData(), n0_2.i(viewModel), p1_2.a(2), k0_2.d);
                }
        }
    }
}
