/*
 * Holds one shared static j1.c0_2, built once at class load from g1.x_2.d.
 */
package animation.sheet;

public abstract class SheetDefaults {
    public static final j1.c0_2 defaultAnimationSpec = new j1.c0_2(g1.x_2.d);
}
