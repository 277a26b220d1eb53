/*
 * Coroutine body that syncs a selected index to the jump target held in a GenreTabState. It reads
 * the state, and when jumpTarget is set, it stores that target's position in genreTabList. When
 * jumpTarget is null, the index is left as it was. invoke builds a fresh copy through n and runs
 * it with Unit.
 */
package app.coroutines;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedIndexCoroutine extends o30.i_2 implements Function2 {
    public final j1.z0_2 selectedState;
    public final j1.z0_2 selectedIndex;

    public SelectedIndexCoroutine(j1.z0_2 selectedState, j1.z0_2 selectedIndex, m30.a_2 completion) {
        super(2, completion);
        this.selectedState = selectedState;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final m30.a_2 n(Object value, m30.a_2 completion) {
        return new SelectedIndexCoroutine(this.selectedState, this.selectedIndex, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SelectedIndexCoroutine)n(receiver, (m30.a_2)completion)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        da.u_2.X(result);
        j1.y2_2 state = this.selectedState;
        SportsSubTabListData.SportsSubtabItem jumpTarget = ((GenreTabState)state.getValue()).jumpTarget;

        if (jumpTarget != null) {
            // indexOf uses equals, so a target missing from the list stores -1, and a target
            // listed twice stores its first position.
            int index = ((GenreTabState)state.getValue()).genreTabList.indexOf(jumpTarget);
            this.selectedIndex.setValue(new Integer(index));
        }

        return Unit.INSTANCE;
    }
}
