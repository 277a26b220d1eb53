/*
 * Holds one shared composable lambda around SplashNotNowContent.INSTANCE, built at class load.
 */
package app.login;

import composable.ComposableLambda;

public abstract class SplashComposableHolder {
    public static final ComposableLambda splashComposable =
            new ComposableLambda(-682520748, SplashNotNowContent.INSTANCE, false);
}
