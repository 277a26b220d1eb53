/*
 * On attach, the host context is wrapped for Hilt before inject runs. Both getContext and the
 * layout inflater then hand out that wrapper. generatedComponent creates its
 * FragmentComponentManager lazily, using double-checked locking on componentLock, so concurrent
 * callers share one manager.
 */
package com.ixvano.android.dmenunews.ui.feature

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt fragment plumbing shared by the start-up fragments: the fragment component comes from the activity's
 * component, each fragment's [inject] fills its fields once on attach, and view models are built by the Hilt factory.
 */
abstract class InjectedFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Wraps the host context and is built once, by the first initializeComponentContext call;
     * getContext returns this instead of the raw host context.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var disableGetContextFix = false
    var injected = false

    /** Fills the fragment's fields from its component; runs once (guarded by [injected]). */
    abstract fun inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun getContext(): Context? {
        // Before attach the host context is null, and unless the flag read from that context
        // disables the fix, null is returned rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater so that views inflated for this fragment receive the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
