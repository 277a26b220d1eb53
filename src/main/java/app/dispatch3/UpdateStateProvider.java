/*
 * Supplies either a view model store or default creation extras for an owner that is resolved
 * lazily, with kind choosing which. Each call asks the Lazy for its value, so the owner is created
 * on first use and reused by later calls. Extras come from the owner only when it also implements
 * HasDefaultViewModelProviderFactory; otherwise the empty extras singleton is returned.
 */
package app.dispatch3;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateStateProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Typed Object, but always holds the Lazy passed to the constructor; every branch casts it
     * back.
     */
    public final Object owner;

    public UpdateStateProvider(Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    // Even kinds supply the owner's store, odd kinds its default creation extras.
    @Override
    public final Object invoke() {
        // Only kinds 0, 2, 4 and 6 return the store. Kinds 1, 3 and 5, and any value outside 0 to
        // 6, such as 8 or a negative kind, reach an extras branch.
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                // For example, an owner that implements only ViewModelStoreOwner gets
                // CreationExtras.Empty instead of its own extras.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2:
                // Cases 2 to 7 repeat the logic of 0 and 1 unchanged. A change to one pair must be
                // copied to the others to keep all kinds consistent.
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
