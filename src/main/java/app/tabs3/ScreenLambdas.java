/*
 * Builds two composable blocks at class initialization and keeps only the first, in screenLambda.
 */
package app.tabs3;

import app.lambdas.ComposableBlock;

public abstract class ScreenLambdas {

    public static final ComposableBlock screenLambda;

    static {
        screenLambda = new ComposableBlock(-1784078640, ComposePreviews.BackIconBar, false);
        new ComposableBlock(-1762019751, ComposePreviews.FontSizeSettings, false);
    }
}
