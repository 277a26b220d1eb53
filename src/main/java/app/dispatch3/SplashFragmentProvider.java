/*
 * Lazily supplies view-model plumbing for the splash fragment. Kinds 0 to 2 return the host
 * activity's store, creation extras and factory, and any other kind returns the fragment itself.
 * The activity branches go through requireActivity, which throws when the fragment is not
 * attached.
 */
package app.dispatch3;

import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final SplashFragment fragment;

    public SplashFragmentProvider(SplashFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
