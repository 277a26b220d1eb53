/*
 * Holds two shared keys, each built from a fixed integer, a TimelineItemContent value and false.
 */
package app.flow4;

import r1.c_2;

public abstract class ConstantKeys {
    public static final c_2 firstKey = new c_2(935805223, TimelineItemContent.INSTANCE.getItemContent(), false);
    public static final c_2 secondKey = new c_2(1536161204, TimelineItemContent.INSTANCE.getActionContent(), false);
}
