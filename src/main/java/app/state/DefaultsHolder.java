/*
 * Singleton exposing the same empty LocalsMap default style as a static field.
 */
package app.state;

import app.locals.LocalsMap;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    public static final LocalsMap DEFAULT_STYLE = LocalsMap.EMPTY;
}
