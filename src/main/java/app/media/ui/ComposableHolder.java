/*
 * Two shared ComposableLambda instances, each built once when the class loads, wrapping
 * SectionItemContent items 0 and 1.
 */
package app.media.ui;

import lambda.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda loadingContent = new ComposableLambda(-465436460, SectionItemContent.Item0, false);
    public static final ComposableLambda emptyContent = new ComposableLambda(-761540085, SectionItemContent.Item1, false);
}
