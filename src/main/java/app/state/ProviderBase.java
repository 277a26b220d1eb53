/*
 * Abstract base for a provider that composes content under an Owner, tracks scope sets and
 * registers state holders. Subclasses supply most operations, while getDefaultState, onEnter,
 * onExit, onUpdate and onReset have default bodies that can be kept as they are.
 */
package app.state;

import app.collection.ScopeSet;
import app.state.StateHolder;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ProviderBase {
    public abstract ScopeSet update(Owner owner, Key2 key, ScopeSet set);

    /**
     * Returns the shared empty default style from Defaults unless a subclass overrides it.
     */
    public CompositionLocals getDefaultState() {
        return Defaults.DEFAULT_STYLE;
    }

    /**
     * onEnter and onExit do nothing by default, so a subclass only overrides them when it needs
     * work around a composer.
     */
    public void onEnter(Composer composer) {
    }

    public void onExit(Composer composer) {
    }

    public abstract boolean isDynamic();

    public abstract CoroutineContext context();

    public abstract Registration register(StateHolder stateHolder);

    public abstract void setKeys(Set keys);

    public void onUpdate() {}

    public abstract Handle handle();

    public abstract boolean isAttached();

    public abstract boolean isEager();

    public abstract boolean isPreserved();

    public abstract long timestamp();

    public abstract void attachScope(UpdateScope updateScope);

    public abstract void compose(Owner owner, Function2 function2);

    public abstract ScopeSet composeKeyed(Owner owner, Key2 key2, Function2 function2);

    public abstract void detach(Owner owner1);

    public void onReset() {}

    public abstract void clear(Owner owner);

    public abstract void dispose(Owner owner);

    public abstract Observer observe(SwitchFunction0 switchFunction0);
}
