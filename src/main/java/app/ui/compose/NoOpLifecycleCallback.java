/*
 * Implements z5.c_2 with a callback a() that returns at once for every variant, so the stored
 * variant has no effect on behaviour.
 */
package app.ui.compose;

public final class NoOpLifecycleCallback implements z5.c_2 {

    public final int variant;

    public NoOpLifecycleCallback(int variant) {
        this.variant = variant;
    }

    private final void onFirstEvent() {}

    private final void onSecondEvent() {}

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
