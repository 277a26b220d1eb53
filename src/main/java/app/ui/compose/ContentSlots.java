/*
 * Holds three ComposableLambda singletons, created once when the class loads, that wrap
 * ToolbarSlotLambda variants 3, 4 and 5 with fixed keys and false for the tracked flag.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentSlots {

    public static final ComposableLambda emptyContent;

    public static final ComposableLambda closeIcon;

    public static final ComposableLambda neverDisplayedText;

    static {
        // Reading ToolbarSlotLambda here runs its static initializer first, so these instances are
        // set by this point.
        emptyContent = ComposableLambdaKt.composableLambdaInstance(1616347430, false, ToolbarSlotLambda.secondEmptySlot);
        closeIcon = ComposableLambdaKt.composableLambdaInstance(325834290, false, ToolbarSlotLambda.secondCloseIconSlot);
        neverDisplayedText = ComposableLambdaKt.composableLambdaInstance(1493459512, false, ToolbarSlotLambda.secondNeverDisplayedSlot);
    }
}
