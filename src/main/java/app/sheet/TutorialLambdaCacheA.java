/*
 * Holds ComposableLambda wrappers around TutorialComposableLambda instances 0 to 2, created once
 * by the static initializer; only the primary button text is kept in a field.
 */
package app.sheet;

import runtime.ComposableLambda;

public abstract class TutorialLambdaCacheA {
    public static final ComposableLambda introPrimaryButtonText;

    static {
        introPrimaryButtonText = new ComposableLambda(-58955715, TutorialComposableLambda.Lambda0, false);
        new ComposableLambda(1080791764, TutorialComposableLambda.Lambda1, false);
        new ComposableLambda(1929900753, TutorialComposableLambda.Lambda2, false);
    }
}
