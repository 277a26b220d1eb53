/*
 * Holds one ResettableStore; reset clears it while holding this holder's monitor, so concurrent
 * resets run one at a time.
 */
package app.sync;

import kotlin.Unit;

import store.ResettableStore;

public final class ThreadSafeHolder {
    public final ResettableStore lock = new ResettableStore();
    public ThreadSafeHolder() {
    }

    public final void reset() {
        synchronized(this) {
            this.lock.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
