/*
 * Keeps one shared ComposableLambda that wraps TermsPreviewContent.INSTANCE under a fixed key.
 */
package app.terms3;

import lambda.ComposableLambda;

public abstract class TermsContentHolder {

    public static final ComposableLambda termsContent =
            new ComposableLambda(-388877062, TermsPreviewContent.INSTANCE, false);
}
