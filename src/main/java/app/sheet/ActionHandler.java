/*
 * Action task that stores an int code; execute reads it into a local and otherwise does nothing.
 */
package app.sheet;

import task.ActionTask;

public final class ActionHandler implements ActionTask {
    public final int code;

    public ActionHandler(int code) {
        this.code = code;
    }

    private final void prepare() {}

    private final void dispose() {}

    @Override
    public final void execute() {
        int code = this.code;
    }
}
