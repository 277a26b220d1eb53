/*
 * Supplies Hilt components for an activity. A kind 0 instance builds the activity component, and
 * it holds a kind 1 instance for the same activity that reads the retained component from a
 * RetainedComponentModel in the activity's model store. Each instance builds its component on
 * first request, caches it, and returns the cached value after that.
 */
package app.hilt

import android.app.Activity
import android.app.Application
import android.content.Context
import base.BaseActivity
import components.ComponentInstance
import components.ComponentManager
import di.ActivityComponentImpl
import di.RetainedComponentImpl
import lifecycle.DefaultsOwner
import lifecycle.ModelProvider
import lifecycle.ModelStore
import lifecycle.ModelStoreOwner
import retained.RetainedScopeLifecycle

// kind 0 manages the activity component, kind 1 the retained component
class HiltActivityComponents private constructor(
    val kind: Int,
    val activity: Activity,
) : ComponentManager {

    /**
     * Stays null until the first request. It is volatile so that a thread reading it as non-null
     * outside the lock also sees the finished component.
     */
    @Volatile var cachedComponent: ComponentInstance? = null
    val lock = Any()
    /**
     * For kind 0 the BaseActivity overload is chosen, so this is a kind 1 manager for the same
     * activity. Building kind 0 therefore throws ClassCastException when the activity is not a
     * BaseActivity. For kind 1 it is the activity itself.
     */
    val provider: Any =
        if (kind == 0) HiltActivityComponents(activity as BaseActivity) else activity

    /**
     * An argument whose static type is BaseActivity resolves to the other constructor and yields
     * kind 1.
     */
    constructor(activity: Activity) : this(0, activity)

    constructor(activity: BaseActivity) : this(1, activity)

    /**
     * Both branches check, lock and check again, so concurrent first calls build only one
     * component, and later calls skip the lock.
     */
    override fun generatedComponent(): Any? {
        if (kind == 0) {
            if (cachedComponent == null) {
                synchronized(lock) {
                    if (cachedComponent == null) {
                        cachedComponent = createComponent()
                    }
                }
            }
            return cachedComponent
        }
        if (cachedComponent == null) {
            synchronized(lock) {
                if (cachedComponent == null) {
                    cachedComponent =
                        createViewModelProvider(
                            activity as BaseActivity,
                            provider as BaseActivity,
                        )
                            .get(RetainedComponentModel::class.java)
                            .component
                }
            }
        }
        return cachedComponent
    }

    fun createComponent(): ActivityComponentImpl {
        // Fails fast unless the application is a ComponentManager. The message points at the
        // manifest when the application is the plain Application class, and otherwise names the
        // class it found.
        if (activity.application !is ComponentManager) {
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. ".plus(
                    if (Application::class.java == activity.application.javaClass) {
                        "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    } else {
                        "Found: ".plus(activity.application.javaClass.toString())
                    },
                ),
            )
        }
        // The result is cast to RetainedComponentImpl so that its singleton and retained
        // components can seed the activity component.
        val entryPoint =
            com.bumptech.glide.e_2.y(
                RetainedComponentEntryPoint::class.java,
                provider as HiltActivityComponents,
            ) as RetainedComponentEntryPoint as RetainedComponentImpl
        return ActivityComponentImpl(
            entryPoint.singletonComponent,
            entryPoint.retainedComponent,
            activity,
        )
    }

    /**
     * Works only on a kind 0 instance, because provider must be the nested kind 1 manager. That
     * manager's activity and provider are both the activity, so this reads the same
     * RetainedComponentModel as the kind 1 path and returns its lifecycle.
     */
    fun retainedComponent(): RetainedScopeLifecycle =
        createViewModelProvider(
            (provider as HiltActivityComponents).activity as BaseActivity,
            provider.provider as BaseActivity,
        )
            .get(RetainedComponentModel::class.java)
            .lifecycle

    companion object {
        @JvmStatic
        fun createViewModelProvider(
            activity: ModelStoreOwner,
            context: Context,
        ): ModelProvider {
            val returnType =
                creation.ContextFactory(
                    context,
                    2,
                )
            val store: ModelStore =
                activity.getModelStore()
            // Uses the owner's default extras when it is a DefaultsOwner, and the empty extras
            // otherwise.
            val returnType2: creation.ModelExtras =
                if (activity is DefaultsOwner) {
                    activity.getDefaultExtras()
                } else {
                    creation.EmptyExtras.INSTANCE
                }
            return ModelProvider(
                store,
                returnType,
                returnType2,
            )
        }
    }
}
