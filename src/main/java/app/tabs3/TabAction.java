/*
 * Base for tab actions, pairing a string resource id with a drawable icon id.
 */
package app.tabs3;

public abstract class TabAction {
    public final int textRes;
    public final int iconRes;

    public TabAction(int textRes, int iconRes) {
        this.textRes = textRes;
        this.iconRes = iconRes;
    }
}
