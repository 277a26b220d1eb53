package app.media.ui;

import lambda.ComposableLambda;

/**
 * Four shared ComposableLambda instances, created once when the class loads, wrapping
 * SectionItemContent items 9 through 12 in that order. Each has a fixed key and false as its last
 * argument.
 */
public abstract class ComposableHolderFive {
    public static final ComposableLambda toolbarContent = new ComposableLambda(227692353, SectionItemContent.Item9, false);
    public static final ComposableLambda tabContent = new ComposableLambda(-405813030, SectionItemContent.Item10, false);
    public static final ComposableLambda dialogContent = new ComposableLambda(-313954799, SectionItemContent.Item11, false);
    public static final ComposableLambda sheetContent = new ComposableLambda(1542640626, SectionItemContent.Item12, false);
}
