package app.ui.compose;

import r1.c_2;

public abstract class ToolbarSlots {

    public static final c_2 emptyContent;

    public static final c_2 closeIcon;

    public static final c_2 neverDisplayedText;

    static {
        // Built once at class load; each holder wraps one of variants 0 to 2 with its own int.
        emptyContent = new c_2(-1869824361, ToolbarSlotLambda.emptySlot, false);
        closeIcon = new c_2(-1099663180, ToolbarSlotLambda.closeIconSlot, false);
        neverDisplayedText = new c_2(-483014382, ToolbarSlotLambda.neverDisplayedSlot, false);
    }
}
