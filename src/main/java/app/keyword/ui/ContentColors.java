/*
 * Holds two static ComposableLambda wrappers over KeywordScreenLambdas content lambdas, built once
 * at class load with fixed int keys and false.
 */
package app.keyword.ui;

import app.compose.lambda.ComposableLambda;

public abstract class ContentColors {
    public static final ComposableLambda contentColorA = new ComposableLambda(-289733112, KeywordScreenLambdas.secondaryContentLambda, false);
    public static final ComposableLambda contentColorB = new ComposableLambda(-688160587, KeywordScreenLambdas.contentLambda, false);
}
