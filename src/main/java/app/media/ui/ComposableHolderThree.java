package app.media.ui;

import lambda.ComposableLambda;

/**
 * Three shared ComposableLambda instances, created once when the class loads, wrapping
 * SectionItemContent items 4, 5 and 6 under separate fixed keys.
 */
public abstract class ComposableHolderThree {
    public static final ComposableLambda headerContent = new ComposableLambda(1685220694, SectionItemContent.Item4, false);
    public static final ComposableLambda bodyContent = new ComposableLambda(-2132013736, SectionItemContent.Item5, false);
    public static final ComposableLambda footerContent = new ComposableLambda(1808661593, SectionItemContent.Item6, false);
}
