package app.ui.compose;

import r1.c_2;

public abstract class ContentSlots {

    public static final c_2 emptyContent;

    public static final c_2 closeIcon;

    public static final c_2 neverDisplayedText;

    static {
        // Same three contents as ToolbarSlots, built from variants 3 to 5 with different int
        // values.
        emptyContent = new c_2(1616347430, ToolbarSlotLambda.secondEmptySlot, false);
        closeIcon = new c_2(325834290, ToolbarSlotLambda.secondCloseIconSlot, false);
        neverDisplayedText = new c_2(1493459512, ToolbarSlotLambda.secondNeverDisplayedSlot, false);
    }
}
