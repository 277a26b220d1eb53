/*
 * Collects nodes to invalidate and defers the work: scheduleInvalidation posts a task naming
 * invalidateNodes on this object to the owner view's pendingTasks list.
 */
package app.focus;

import background.UriFetchTask;

import collection.ConfigHolder;
import collection.ConfigResponse;
import collection.TaskList;

public final class FocusInvalidator {
    public final Timestamp2 focusOwner;
    public final platform.ViewRef owner;
    public final ConfigHolder nodesToInvalidate;
    public final ConfigHolder nodesToInvalidateNext;
    /**
     * Set once a task has been queued; while true, scheduleInvalidation returns without building
     * or queuing another task.
     */
    public boolean scheduled;

    public FocusInvalidator(Timestamp2 focusOwner, platform.ViewRef owner) {
        this.focusOwner = focusOwner;
        this.owner = owner;
        ConfigHolder defaults = ConfigResponse.DEFAULT;
        this.nodesToInvalidate = new ConfigHolder();
        this.nodesToInvalidateNext = new ConfigHolder();
    }

    public final void scheduleInvalidation() {
        if (!this.scheduled) {
            // The task refers to invalidateNodes by name and descriptor together with this
            // instance and FocusInvalidator.class.
            UriFetchTask task = new UriFetchTask(0, this, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 1);
            TaskList scheduler = this.owner.pendingTasks;
            // queue the task only once
            if (scheduler.indexOf(task) < 0) {
                scheduler.add(task);
            }
            this.scheduled = true;
        }
    }
}
