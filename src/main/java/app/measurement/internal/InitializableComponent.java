/*
 * Base for components that must be initialized exactly once before use, counting created and
 * initialized components on the shared appContext.
 */
package app.measurement.internal;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        this.appContext.componentCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, the flag and the count stay unchanged, so initialize can be
        // called again.
        onInitialize();
        this.appContext.initializedCount++;
        this.initialized = true;
    }

    public abstract void onInitialize();
}
