/*
 * Keeps one shared composable lambda that wraps SingletonContent. It is created once, when the
 * class loads.
 */
package app.ui.usertab;

import app.compose.ComposableLambda;

public abstract class ComposableConstants {

    public static final ComposableLambda content = new ComposableLambda(-1753855743, SingletonContent.INSTANCE, false);

}
