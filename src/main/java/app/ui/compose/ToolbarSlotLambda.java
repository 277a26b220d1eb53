package app.ui.compose;

import app.theme.ThemeColors;
import app.theme.ThemeHost;
import com.ixvano.android.dmenunews.R;
import animation.sheet.e1_2;
import animation.sheet.f6_2;
import app.state.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t3.k_2;

public final class ToolbarSlotLambda implements Function2 {

    /**
     * Shared instances, one per variant. Variants 3 to 5 behave exactly like 0 to 2; ToolbarSlots
     * wraps 0 to 2 and ContentSlots wraps 3 to 5.
     */
    public static final ToolbarSlotLambda emptySlot = new ToolbarSlotLambda(0);

    public static final ToolbarSlotLambda closeIconSlot = new ToolbarSlotLambda(1);

    public static final ToolbarSlotLambda neverDisplayedSlot = new ToolbarSlotLambda(2);

    public static final ToolbarSlotLambda secondEmptySlot = new ToolbarSlotLambda(3);

    public static final ToolbarSlotLambda secondCloseIconSlot = new ToolbarSlotLambda(4);

    public static final ToolbarSlotLambda secondNeverDisplayedSlot = new ToolbarSlotLambda(5);

    public final int variant;

    /**
     * variant selects the branch in invoke; 5 and any value outside 0 to 4 take the default
     * branch.
     */
    public ToolbarSlotLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a Number holding the change bits, or this cast throws ClassCastException.
        int iIntValue = ((Number) obj2).intValue();
        // (changed & 3) == 2 means nothing changed, so a skipping composer may skip the group.
        switch (this.variant) {
            // Empty slot: nothing is emitted whether or not the group is skipped.
            case 0:
                s_2 composer = (s_2) obj;
                if ((iIntValue & 3) == 2 && composer.C()) {
                    composer.T();
                }
                return Unit.INSTANCE;
            // Close icon tinted with iconColor from the ThemeColors at ThemeHost.localSlotFour;
            // the cast fails if another type is stored there.
            case 1:
                s_2 composer2 = (s_2) obj;
                if ((iIntValue & 3) != 2 || !composer2.C()) {
                    e1_2.b(b80.g_2.L(R.drawable.ic_close, 6, composer2), "close", null, ((ThemeColors) composer2.j(ThemeHost.localSlotFour)).iconColor(), composer2, 48, 4);
                } else {
                    composer2.T();
                }
                return Unit.INSTANCE;
            // Shows the never-displayed text; keep this branch identical to the default branch.
            case 2:
                s_2 composer3 = (s_2) obj;
                if ((iIntValue & 3) != 2 || !composer3.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(R.string.nurturing_keyword_recommend_never_displayed, composer3), null, 0L, 0L, null, 0L, null, new k_2(3), 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 261118);
                } else {
                    composer3.T();
                }
                return Unit.INSTANCE;
            case 3:
                s_2 composer4 = (s_2) obj;
                if ((iIntValue & 3) == 2 && composer4.C()) {
                    composer4.T();
                }
                return Unit.INSTANCE;
            // Same as case 1; change both together.
            case 4:
                s_2 composer5 = (s_2) obj;
                if ((iIntValue & 3) != 2 || !composer5.C()) {
                    e1_2.b(b80.g_2.L(R.drawable.ic_close, 6, composer5), "close", null, ((ThemeColors) composer5.j(ThemeHost.localSlotFour)).iconColor(), composer5, 48, 4);
                } else {
                    composer5.T();
                }
                return Unit.INSTANCE;
            // Handles variant 5 and any unexpected value, drawing the never-displayed text.
            default:
                s_2 composer6 = (s_2) obj;
                if ((iIntValue & 3) != 2 || !composer6.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(R.string.nurturing_keyword_recommend_never_displayed, composer6), null, 0L, 0L, null, 0L, null, new k_2(3), 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 261118);
                } else {
                    composer6.T();
                }
                return Unit.INSTANCE;
        }
    }
}
