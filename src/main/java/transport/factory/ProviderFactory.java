/*
 * Builds a new object on every get call. Kind 0 creates a BackendRegistry from a context and a
 * ControllerStateHolder taken from delegate providers, and any other kind creates a
 * SubscriptionSink from a store and the second provider.
 */
package transport.factory;

import android.content.Context;

import control.ControllerStateHolder;

import inject.ValueProvider;

import app.util.LaunchHelper;

import app.defaults.NoOpPushHandler;

import subscription.SubscriptionConfig;
import subscription.SubscriptionSink;
import subscription.SubscriptionStore;

import supply.InstanceSource;

public final class ProviderFactory implements ValueProvider {
    public final InstanceSource contextProvider;
    public final int kind;
    public final InstanceSource configProvider;

    public ProviderFactory(InstanceSource contextSource, InstanceSource configSource, int i) {
        this.kind = i;
        this.contextProvider = contextSource;
        this.configProvider = configSource;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts both sources to ProviderDelegate: the context is read from the
                // field directly, while the config comes from get, which builds a new holder when
                // that delegate has kind 0.
                Context context = (Context) ((ProviderDelegate) this.contextProvider).source;
                ControllerStateHolder config = (ControllerStateHolder) ((ProviderDelegate) this.configProvider).get();
                return new BackendRegistry(context, config);
            default:
                NoOpPushHandler handler = new NoOpPushHandler(17);
                LaunchHelper launcher = new LaunchHelper(17);
                // In this branch the first source supplies the SubscriptionStore.
                SubscriptionStore store = (SubscriptionStore) this.contextProvider.get();
                SubscriptionConfig defaults = SubscriptionConfig.DEFAULT;
                // The second provider itself, not a value taken from it, is handed to the sink.
                return new SubscriptionSink(handler, launcher, defaults, store, this.configProvider);
        }
    }
}
