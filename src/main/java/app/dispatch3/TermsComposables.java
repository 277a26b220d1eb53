/*
 * Wraps the open-terms and accept-terms button labels in composable lambdas with fixed keys. Both
 * are built once at class initialization and shared by every caller.
 */
package app.dispatch3;

import app.composable.ComposableLambda;

public abstract class TermsComposables {

    public static final ComposableLambda acceptTermsContent;
    public static final ComposableLambda openTermsContent;

    static {
        SplashButtonContent termsButton = SplashButtonContent.termsButton;
        openTermsContent = new ComposableLambda(460023300, termsButton, false);
        SplashButtonContent acceptButton = SplashButtonContent.acceptButton;
        acceptTermsContent = new ComposableLambda(602018474, acceptButton, false);
    }
}
