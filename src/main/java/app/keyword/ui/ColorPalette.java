/*
 * Holds four ComposableLambda singletons built once at class load, each wrapping one
 * KeywordScreenLambdas lambda under a fixed int key with false; the abstract class only carries
 * these fields.
 */
package app.keyword.ui;

import app.compose.lambda.ComposableLambda;

public abstract class ColorPalette {
    public static final ComposableLambda paletteColorA = new ComposableLambda(-780190, KeywordScreenLambdas.plainContentLambda, false);
    public static final ComposableLambda paletteColorB = new ComposableLambda(-136872611, KeywordScreenLambdas.keywordTitleLambda, false);
    public static final ComposableLambda paletteColorC = new ComposableLambda(1285226018, KeywordScreenLambdas.spacerLambda, false);
    public static final ComposableLambda paletteColorD = new ComposableLambda(-586346933, KeywordScreenLambdas.dividerLambda, false);
}
