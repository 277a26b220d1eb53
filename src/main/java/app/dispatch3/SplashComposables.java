/*
 * Wraps the update and not-now button labels in composable lambdas with fixed keys. Both are
 * created once during class initialization, so every caller shares the same instances.
 */
package app.dispatch3;

import app.composable.ComposableLambda;

public abstract class SplashComposables {

    public static final ComposableLambda updateAppContent;

    public static final ComposableLambda notNowContent;

    static {
        SplashButtonContent updateButton = SplashButtonContent.updateButton;
        updateAppContent = new ComposableLambda(-818478554, updateButton, false);
        SplashButtonContent notNowButton = SplashButtonContent.notNowButton;
        notNowContent = new ComposableLambda(-2109508091, notNowButton, false);
    }
}
