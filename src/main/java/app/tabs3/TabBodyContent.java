/*
 * Emits one tab body. Unless skipped, invoke uses r1.d_2.c to wrap a ToolbarTitle built from
 * onClick, textColor, tabState, tabIndex and tabName. It then passes that, modifier, tabState and
 * the background and content colours to c5_2.a, so tabState reaches both the inner title and the
 * outer call.
 */
package app.tabs3;

import animation.sheet.c5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabBodyContent implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final long textColor;
    public final o0.e_2 tabState;
    public final x1.t_2 modifier;
    public final Function0 onClick;
    public final String tabName;
    public final int tabIndex;

    /**
     * The longs arrive by position: j is backgroundColor, j2 is contentColor and j3 is textColor,
     * with onClick between j2 and j3.
     */
    public TabBodyContent(x1.t_2 modifier3, o0.e_2 sheetState, long j, long j2, Function0 function0, long j3, int i, String str) {
        this.modifier = modifier3;
        this.tabState = sheetState;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.onClick = function0;
        this.textColor = j3;
        this.tabIndex = i;
        this.tabName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and composer.C() is true, only composer.T() runs; for
        // example 1 always builds, while 2 skips only if C() is true.
        if ((intValue & 3) != 2 || !composer.C()) {
            x1.t_2 modifier3 = this.modifier;
            o0.e_2 sheetState = this.tabState;
            Function0 function0 = this.onClick;
            long j = this.textColor;
            int i3 = this.tabIndex;
            String str = this.tabName;
            r1.c_2 content = r1.d_2.c(-856053500, new ToolbarTitle(function0, j, sheetState, i3, str), composer);
            c5_2.a(modifier3, sheetState, this.backgroundColor, this.contentColor, 0.0f, 0.0f, null, content, composer, 12582912, 112);
            return Unit.INSTANCE;
        }
        composer.T();
        return Unit.INSTANCE;
    }
}
