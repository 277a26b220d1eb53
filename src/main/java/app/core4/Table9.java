/*
 * Holds one shared ValueProvider2 built from a DefaultValueFactory given 9.
 */
package app.core4;

import app.providers.DefaultValueFactory;
import app.state.ValueProvider2;

public abstract class Table9 {

    public static final ValueProvider2 table = new ValueProvider2(new DefaultValueFactory(9));
}
