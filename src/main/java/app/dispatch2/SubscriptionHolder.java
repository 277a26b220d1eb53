/*
 * Pairs an owning component definition with two raw sets, pending and active, each starting empty.
 */
package app.dispatch2;

import java.util.HashSet;

public final class SubscriptionHolder {
    public final ComponentDefinition owner;
    public final HashSet pendingItems = new HashSet();
    public final HashSet activeItems = new HashSet();

    public SubscriptionHolder(ComponentDefinition owner) {
        this.owner = owner;
    }
}
