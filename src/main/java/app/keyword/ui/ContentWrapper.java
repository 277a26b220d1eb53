/*
 * Stores the arguments of a keyword-search composable and replays them when invoked, taking the
 * Composer from the first argument and ignoring the second. Variant 0 passes them to h4_2.s, and
 * any other variant passes the same values, in the same order, to AppUtils.KeywordSearchBar.
 */
package app.keyword.ui;

import com.google.android.gms.internal.measurement.h4_2;
import indexlist.IndexRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.state.Composer;
import app.state.ComposerKt;
import app.state.StateReader;
import ui.Modifier;
import app.ui.util.AppUtils;

public final class ContentWrapper implements Function2 {
    public final int variant;
    public final IndexRow state;
    public final StateReader header;
    public final Function1 onSelect;
    public final Function2 content;
    public final StateReader leading;
    public final StateReader trailing;
    public final Function0 onRetry;
    public final Modifier modifier;

    /**
     * The order of state, header, onSelect, content, leading, trailing, onRetry and modifier is
     * the order in which invoke forwards them.
     */
    public ContentWrapper(
            IndexRow state,
            StateReader header,
            Function1 onSelect,
            Function2 content,
            StateReader leading,
            StateReader trailing,
            Function0 onRetry,
            Modifier modifier,
            int changed,
            int i) {
        this.variant = i;
        this.state = state;
        this.header = header;
        this.onSelect = onSelect;
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
        case 0:
            Composer composer = (Composer) p0;
            // The flags are not taken from p1; each call feeds the same constant through
            // ComposerKt.updateChangedFlags, so both branches receive identical flags.
            int flags = ComposerKt.updateChangedFlags(100663367);
            h4_2.s(this.state, this.header, this.onSelect, this.content, this.leading, this.trailing, this.onRetry, this.modifier, composer, flags);
            return Unit.INSTANCE;
        default:
            Composer composer2 = (Composer) p0;
            int flags2 = ComposerKt.updateChangedFlags(100663367);
            AppUtils.KeywordSearchBar(this.state, this.header, this.onSelect, this.content, this.leading, this.trailing, this.onRetry, this.modifier, composer2, flags2);
            return Unit.INSTANCE;
        }
    }
}
