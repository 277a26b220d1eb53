/*
 * Holds one ComposableLambda wrapping ContentLambda.STATE_CONTENT, built at class load.
 */
package app.ui2;

import composition.ComposableLambda;

public abstract class SettingsComposableHolder {
    public static final ComposableLambda composable = new ComposableLambda(-1957051524, ContentLambda.STATE_CONTENT, false);
}
