/*
 * Groups three mutable fields with no behavior of its own; each starts null until assigned.
 */
package app.tabs3;

import app.state.ScopeUpdateScope;
import java.util.ArrayList;

public final class ResultHolder {
    public Object locations;
    public ArrayList status;
    public ScopeUpdateScope storage;
}
