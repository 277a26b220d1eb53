/*
 * Builds two composable blocks at class initialization and keeps only the first, in sheetLambda,
 * which supplies the search bar's leading button content.
 */
package app.tabs3;

import app.lambdas.ComposableBlock;

public abstract class SheetLambdas {

    public static final ComposableBlock sheetLambda;

    static {
        sheetLambda = new ComposableBlock(1337962658, ComposePreviews.BackIconBarAlt, false);
        new ComposableBlock(395138288, ComposePreviews.TextSample, false);
    }
}
