/*
 * A Flow that stacks a VisiblePageCollector on top of a MappingCollector. collect wraps the
 * downstream collector in a VisiblePageCollector built from startIndex, tabState, count, colors
 * and title. It then collects the MappingCollector into it, and that collector wraps it again in
 * its own PairThresholdCollector. A COROUTINE_SUSPENDED result is passed back; any other result
 * becomes Unit.
 */
package app.home;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SubTabMappingCollector implements Flow {
    public final MappingCollector upstream;
    public final int startIndex;
    public final s8.b_2 tabState;
    public final int count;
    public final y2_2 colors;
    public final String title;

    public SubTabMappingCollector(MappingCollector mappingCollector, int i, s8.b_2 loadingIndicator, int i2, y2_2 stateReader, String str) {
        this.upstream = mappingCollector;
        this.startIndex = i;
        this.tabState = loadingIndicator;
        this.count = i2;
        this.colors = stateReader;
        this.title = str;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object emit = this.upstream.collect(new VisiblePageCollector(collector, this.startIndex, this.tabState, this.count, this.colors, this.title), continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
