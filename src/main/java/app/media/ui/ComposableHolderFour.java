package app.media.ui;

import lambda.ComposableLambda;

/**
 * Two shared ComposableLambda instances, created once when the class loads, around
 * SectionItemContent items 7 and 8.
 */
public abstract class ComposableHolderFour {
    public static final ComposableLambda emptyStateContent = new ComposableLambda(1165462664, SectionItemContent.Item7, false);
    public static final ComposableLambda errorStateContent = new ComposableLambda(1342256081, SectionItemContent.Item8, false);
}
