package app.media.ui;

import lambda.ComposableLambda;

/**
 * Two shared ComposableLambda instances, created once when the class loads, wrapping
 * SectionItemContent items 2 and 3.
 */
public abstract class ComposableHolderTwo {
    public static final ComposableLambda errorContent = new ComposableLambda(1037505227, SectionItemContent.Item2, false);
    public static final ComposableLambda retryContent = new ComposableLambda(-151700399, SectionItemContent.Item3, false);
}
