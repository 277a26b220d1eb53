/*
 * Table indexed by ButtonSize ordinal that gives ordinals 0, 1 and 2 the labels 1, 2 and 3, read
 * by ShareButtonsView.setStyle.
 */
package app.share;

/** Maps ButtonSize ordinals to switch labels. */
public abstract class ShareIconSizeSwitchMap {
    /**
     * Entries that are not written stay 0, which setStyle handles like label 1 and turns into the
     * medium size.
     */
    public static final int[] $SwitchMap$app$icons$ButtonSize = new int[app.icons.ButtonSize.values().length];

    static {
        try {
            $SwitchMap$app$icons$ButtonSize[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$icons$ButtonSize[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$icons$ButtonSize[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
