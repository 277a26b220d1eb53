/*
 * Holds two shared constants, created once when the class first loads.
 */
package app.defaults;

import app.util.LaunchHelper;

public final class AppDefaults {

    public static final NoOpPushHandler emptyColors = new NoOpPushHandler(0);

    public static final LaunchHelper defaultSpacing = new LaunchHelper(4);

}
