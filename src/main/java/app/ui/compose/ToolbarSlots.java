/*
 * Holds three ComposableLambda singletons for toolbar content, each wrapping one of
 * ToolbarSlotLambda's variants 0, 1 and 2 with a fixed key; ContentSlots wraps variants 3 to 5,
 * which behave the same, as separate instances.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarSlots {

    public static final ComposableLambda emptyContent;

    public static final ComposableLambda closeIcon;

    public static final ComposableLambda neverDisplayedText;

    static {
        emptyContent = ComposableLambdaKt.composableLambdaInstance(-1869824361, false, ToolbarSlotLambda.emptySlot);
        closeIcon = ComposableLambdaKt.composableLambdaInstance(-1099663180, false, ToolbarSlotLambda.closeIconSlot);
        neverDisplayedText = ComposableLambdaKt.composableLambdaInstance(-483014382, false, ToolbarSlotLambda.neverDisplayedSlot);
    }
}
