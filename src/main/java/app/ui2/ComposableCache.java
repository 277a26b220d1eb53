/*
 * Holds one ComposableLambda around CloseButtonContent, created once at class load.
 */
package app.ui2;

import composition.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda composable = new ComposableLambda(515596170, CloseButtonContent.instance, false);
}
