/*
 * Draws one of three pieces of toolbar content for a Composer: nothing, a close icon, or text from
 * a string resource. Six shared instances exist, and variants 3 to 5 repeat 0 to 2, so
 * ToolbarSlots and ContentSlots each wrap their own objects. Every branch reads the changed bits
 * from the second argument and, when they report no change and the composer is skipping, skips to
 * the group end instead of drawing.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.AppColors;
import app.theme.ThemeHost;
import com.ixvano.android.dmenunews.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarSlotLambda implements Function2 {

    public static final ToolbarSlotLambda emptySlot = new ToolbarSlotLambda(0);

    public static final ToolbarSlotLambda closeIconSlot = new ToolbarSlotLambda(1);

    public static final ToolbarSlotLambda neverDisplayedSlot = new ToolbarSlotLambda(2);

    public static final ToolbarSlotLambda secondEmptySlot = new ToolbarSlotLambda(3);

    public static final ToolbarSlotLambda secondCloseIconSlot = new ToolbarSlotLambda(4);

    public static final ToolbarSlotLambda secondNeverDisplayedSlot = new ToolbarSlotLambda(5);

    /**
     * Values 0 to 5 are used by the shared instances; any other value behaves like 2 and 5 through
     * the default branch.
     */
    public final int variant;

    public ToolbarSlotLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the second argument is not a Number.
        int iIntValue = ((Number) obj2).intValue();
        // (changed & 3) == 2 means nothing changed, so a skipping composer may skip the group.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: changed 6 gives 6 & 3 = 2, so a skipping composer skips; changed 1
                // gives 1 and nothing is skipped, although this variant still draws nothing.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Close icon tinted with iconColor from the palette at ThemeHost.localSlotFour;
            // the cast fails if another type is stored there.
            case 1:
                Composer composer2 = (Composer) obj;
                // This is the negation of the skip test, so the icon is drawn whenever changed & 3
                // is not 2 or the composer is not skipping.
                if ((iIntValue & 3) != 2 || !composer2.getSkipping()) {
                    ComposeCalls.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_close, composer2, 6), "close", null, ((AppColors) composer2.consume(ThemeHost.localSlotFour)).iconColor(), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer3.getSkipping()) {
                    // Apart from the resource string, every argument here is fixed, so the text
                    // changes only when the resource does.
                    ComposeCalls.Text(StringResources_androidKt.stringResource(R.string.nurturing_keyword_recommend_never_displayed, composer3, 0), null, 0L, 0L, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 261118);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((iIntValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer5.getSkipping()) {
                    ComposeCalls.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_close, composer5, 6), "close", null, ((AppColors) composer5.consume(ThemeHost.localSlotFour)).iconColor(), composer5, 48, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Handles variant 5 and any value outside 0 to 4.
            default:
                Composer composer6 = (Composer) obj;
                if ((iIntValue & 3) != 2 || !composer6.getSkipping()) {
                    ComposeCalls.Text(StringResources_androidKt.stringResource(R.string.nurturing_keyword_recommend_never_displayed, composer6, 0), null, 0L, 0L, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 261118);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
