/*
 * Three c_2 values built once when the class loads, each from an integer key, a SlotContentLambda
 * constant and false, shared by every reader.
 */
package app.timeline2;

import r1.c_2;

public abstract class ComposableSingletons {
    public static final c_2 firstLambda;
    public static final c_2 secondLambda;
    public static final c_2 thirdLambda;

    static {
        firstLambda = new c_2(-89420620, SlotContentLambda.ITEM_CONTENT, false);
        secondLambda = new c_2(-230899476, SlotContentLambda.SECTION_HEADER, false);
        thirdLambda = new c_2(-991680107, SlotContentLambda.BOTTOM_BAR, false);
    }
}
