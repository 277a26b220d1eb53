/*
 * Base for about-screen rows, holding title and icon resource ids and a click callback that starts
 * null.
 */
package about.ui;

import kotlin.jvm.functions.Function0;

public abstract class AboutItem {
    public final int iconRes;
    public final int titleRes;
    public Function0 onClick;

    public AboutItem(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.onClick = null;
        this.iconRes = iconRes;
    }
}
