/*
 * Supplies a value on demand. Kind 0 builds a new ControllerStateHolder from the context held by a
 * wrapped ProviderDelegate, and any other kind returns the stored object unchanged.
 */
package transport.factory;

import android.content.Context;

import control.ControllerStateHolder;

import inject.ValueProvider;

import app.util.LaunchHelper;

import app.defaults.NoOpPushHandler;

public final class ProviderDelegate implements ValueProvider {
    public final int kind;
    public final Object source;

    public ProviderDelegate(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires source to be another ProviderDelegate whose own source is a
                // Context, and each call builds a fresh holder.
                Context context = (Context) ((ProviderDelegate) this.source).source;
                NoOpPushHandler handler = new NoOpPushHandler(17);
                LaunchHelper launcher = new LaunchHelper(17);
                return new ControllerStateHolder(context, handler, launcher, 2);
            default:
                return this.source;
        }
    }
}
