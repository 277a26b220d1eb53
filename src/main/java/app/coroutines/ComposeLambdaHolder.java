/*
 * Builds two ComposableLambda instances once, in the static initializer, from the item and content
 * members of ItemLambdaHolder. They are exposed as shared constants, so every reader gets the same
 * object.
 */
package app.coroutines;

import app.compose.lambda.ComposableLambda;

public abstract class ComposeLambdaHolder {

    public static final ComposableLambda TAB_TRANSITION_FORWARD;
    public static final ComposableLambda TAB_TRANSITION_BACKWARD;

    static {
        ComposableLambda lambda = new ComposableLambda(
                -1271298073, ItemLambdaHolder.item, false);
        TAB_TRANSITION_FORWARD = lambda;

        ComposableLambda lambda2 = new ComposableLambda(
                -1651584752, ItemLambdaHolder.content, false);
        TAB_TRANSITION_BACKWARD = lambda2;
    }
}
