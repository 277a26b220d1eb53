/*
 * Holds two ComposableLambda instances built at class load, one wrapping
 * ContentLambda.ITEM_CONTENT and the other BOX_CONTENT.
 */
package app.ui2;

import composition.ComposableLambda;

public abstract class ToolbarComposableHolder {
    public static final ComposableLambda composableOne = new ComposableLambda(-687447214, ContentLambda.ITEM_CONTENT, false);
    public static final ComposableLambda composableTwo = new ComposableLambda(-854399341, ContentLambda.BOX_CONTENT, false);
}
