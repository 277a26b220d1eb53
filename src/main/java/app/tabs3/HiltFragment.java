/*
 * A base dialog fragment that wires Hilt injection into fragment attachment, with an int variant
 * choosing between two setups. Either onAttach overload first creates the context wrapper once and
 * then calls inject. getContext and onGetLayoutInflater hand out the wrapped context, and
 * generatedComponent builds the FragmentComponentManager lazily under double-checked locking. For
 * variant 0, inject only sets its flag. For any other variant, it casts this to
 * ProcessedTabsDialogFragment and fills its analyticsService and settingsObserver from the
 * singleton component.
 */
package app.tabs3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics2.AnalyticsService;
import app.di.factory.BindingModule;
import app.di.factory.ServiceGraph;
import app.settings4.SettingsObserver;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by whichever initialize method runs first and reused after that; it stays null
     * until the first attach or getContext call that has a host context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final int variant;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
     * context. When true, getContext still returns the wrapper after super.getContext() becomes
     * null.
     */
    public boolean contextInjected = false;
    /**
     * Guards only the creation of the manager; reads after creation take no lock.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFragment(int i) {
        this.variant = i;
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                ContextWrapper fragmentContextWrapper = this.componentContext;
                // The state check fails when a wrapper already exists for a different activity. A
                // first attach, with the wrapper still null, or a repeat attach with the same
                // activity passes.
                Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                inject();
                return;
            default:
                super.onAttach(activity);
                ContextWrapper fragmentContextWrapper2 = this.componentContext;
                Preconditions.checkState(fragmentContextWrapper2 == null || FragmentComponentManager.findActivity(fragmentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Both initialize methods have the same body; which one runs depends only on the
                // variant.
                initializeTabsDialogComponentContext();
                inject();
                return;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                initializeComponentContext();
                inject();
                return;
            default:
                super.onAttach(context);
                initializeTabsDialogComponentContext();
                inject();
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        switch (this.variant) {
            case 0:
                inflater = super.onGetLayoutInflater(bundle);
                // The inflater is cloned around a component context wrapper, so views inflated
                // through it see the wrapper rather than the plain host context.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            default:
                inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                // The outer check avoids the lock once the manager exists. The inner check stops
                // two threads that both saw null from building two managers.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                // Hilt's fragment factory wraps the default factory obtained from the superclass,
                // in both variants.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public void initializeComponentContext() {
        // Only the first call, made while the wrapper is null, does any work; later calls keep the
        // existing wrapper and contextInjected value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initializeTabsDialogComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        switch (this.variant) {
            case 0:
                // The injected flag makes injection run once, even though both onAttach overloads
                // reach this call.
                // Variant 0's fragment (the tree names it ConfigHolder) has no tree class: nothing to inject here.
                if (!this.injected) {
                    this.injected = true;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Requires the component to be a BindingModule and this instance to be a
                    // ProcessedTabsDialogFragment; either mismatch throws ClassCastException
                    // during attach.
                    TabItem tabItem = (TabItem) generatedComponent();
                    ProcessedTabsDialogFragment processedTabsDialogFragment = (ProcessedTabsDialogFragment) this;
                    ServiceGraph serviceGraph2 = ((BindingModule) tabItem).singletonComponent;
                    processedTabsDialogFragment.analyticsService = (AnalyticsService) serviceGraph2.analyticsServiceProvider.get();
                    processedTabsDialogFragment.settingsObserver = (SettingsObserver) serviceGraph2.settingsObserverProvider.get();
                }
                return;
        }
    }

    @Override
    public final Context getContext() {
        switch (this.variant) {
            case 0:
                // Returns null before attach unless contextInjected is true. Otherwise it
                // initializes the wrapper lazily and returns it instead of the raw host context.
                if (super.getContext() == null && !this.contextInjected) {
                    return null;
                }
                initializeComponentContext();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.contextInjected) {
                    return null;
                }
                initializeTabsDialogComponentContext();
                return this.componentContext;
        }
    }
}
