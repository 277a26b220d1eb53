/*
 * Analytics event whose name is always tabcategory_add; it carries no data, so the static instance
 * serves every caller.
 */
package app.screen;

public final class TabCategoryAdd extends AnalyticsEvent {
    public static final TabCategoryAdd instance = new TabCategoryAdd();

    @Override
    public final String getEventName() {
        return "tabcategory_add";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TabCategoryAdd;
    }

    @Override
    public final int hashCode() {
        // Constant, so all instances, equal by type, hash alike.
        return -141867721;
    }

    @Override
    public final String toString() {
        return "TabCategoryAdd";
    }
}
