/*
 * Plain mutable holder for a j1.t1_2, an arbitrary value and a raw list, all null until assigned.
 */
package animation.sheet;

import java.util.ArrayList;

public final class SheetHolder {
    public j1.t1_2 job;
    public Object value;
    public ArrayList items;
}
