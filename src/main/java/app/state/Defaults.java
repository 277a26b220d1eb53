/*
 * Holds the shared empty LocalsMap that ProviderBase returns as its default state.
 */
package app.state;

import app.locals.LocalsMap;

public abstract class Defaults {
    public static final LocalsMap DEFAULT_STYLE = LocalsMap.EMPTY;
}
