/*
 * Builds three composable blocks at class initialization and keeps only the first, backed by
 * TabPreview.instance, in tabLambda.
 */
package app.tabs3;

import app.lambdas.ComposableBlock;

public abstract class TabLambdas {
    public static final ComposableBlock tabLambda;

    static {
        tabLambda = new ComposableBlock(1222490787, TabPreview.instance, false);
        new ComposableBlock(1684343117, ComposePreviews.KeywordTabsAlt, false);
        new ComposableBlock(-1658127289, ComposePreviews.NavBarButtonAlt, false);
    }
}
