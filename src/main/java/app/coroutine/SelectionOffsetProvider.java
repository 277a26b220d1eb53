/*
 * Gives the current position of one selection handle, start or end as fixed at construction, by
 * asking the SelectionManager on every getPosition call. The value therefore always follows the
 * manager's current state.
 */
package app.coroutine;

public final class SelectionOffsetProvider implements Timestamp2 {
    public final SelectionManager manager;
    public final boolean isStartHandle;

    public SelectionOffsetProvider(SelectionManager selection, boolean isStartHandle) {
        this.manager = selection;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long getPosition() {
        return this.manager.getHandlePosition(this.isStartHandle);
    }
}
