/*
 * Hands out transport backends by name. Each backend is created through a factory lookup and
 * cached in a map, so later requests for that name return the same instance. Creation packages the
 * application context and the two time sources from the ControllerStateHolder into a
 * BackendContext.
 */
package transport.factory;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import control.ControllerStateHolder;

import java.util.HashMap;

import app.dispatch8.TaggedHandler;

import time.TimeSource;

public final class BackendRegistry {
    public final HashMap backends;
    public final ControllerStateHolder config;
    public final TaggedHandler factoryManager;

    public BackendRegistry(Context applicationContext, ControllerStateHolder config) {
        TaggedHandler factoryManager = new TaggedHandler(applicationContext, 2);
        this.backends = new HashMap();
        this.factoryManager = factoryManager;
        this.config = config;
    }

    // Backends are created once per name and cached afterwards.
    public final synchronized Backend get(String backendName) {
        // The method is synchronized, so concurrent callers asking for one name share a single
        // creation and the map is never changed concurrently.
        if (this.backends.containsKey(backendName)) {
            return (Backend) this.backends.get(backendName);
        }
        CctBackendFactory factory = this.factoryManager.createBackend(backendName);
        // An unknown name yields null and is not cached, so every later call repeats the factory
        // lookup.
        if (factory == null) {
            return null;
        }
        ControllerStateHolder holder = this.config;
        Context context = (Context) holder.context;
        TimeSource firstClock = (TimeSource) holder.firstSource;
        TimeSource secondClock = (TimeSource) holder.secondSource;
        BackendContext creationContext = new BackendContext(context, firstClock, secondClock, backendName);
        Backend backend = factory.create(creationContext);
        this.backends.put(backendName, backend);
        return backend;
    }
}
