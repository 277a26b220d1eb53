/*
 * Hosts the area region screen: AreaRegionsContent is drawn with an AreaRegionsViewModel, injected
 * analytics, a ScreenTracker and a SettingsObserver. onCreate must start with initComponent, whose
 * base onCreate fires the listener added in init before setContent reads the lateinit fields. The
 * component manager is built lazily under lock and shared by generatedComponent and initComponent;
 * the SavedStateHandleHolder it returns is kept in handle and cleared in onDestroy. Fragment
 * results under ERROR_DIALOG_RESULT_KEY go to a RegionDialogResultListener, and a granted
 * permission result with request code 100 opens LocationsActivity.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import app.ui.usertab.ActivityMemberInjector
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.crash.installCrashHandler
import app.region3.ERROR_DIALOG_RESULT_KEY
import app.region3.RegionDialogResultListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import app.region3.AreaRegionsContent
import app.region3.AreaRegionsViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.analytics.ScreenTracker

class AreaRegionsActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    /**
     * Set by initComponent so onDestroy can clear the same holder; the safe call there covers the
     * case where it was never set.
     */
    var handle: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock = Any()

    var injected = false

    /**
     * Built lazily on first read through defaultViewModelProviderFactory below.
     */
    val viewModel by viewModels<AreaRegionsViewModel>()

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        // The listener fires when the base onCreate inside initComponent makes the context
        // available, ahead of any read of the @Inject fields.
        addOnContextAvailableListener(ActivityMemberInjector(this, 16))
    }

    @Inject
    lateinit var uiEventHandler: SettingsObserver

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        installCrashHandler()
        // Tied to this activity's lifecycle, so results for ERROR_DIALOG_RESULT_KEY reach the
        // listener only while it is at least started.
        supportFragmentManager.setFragmentResultListener(ERROR_DIALOG_RESULT_KEY, this, RegionDialogResultListener(this, 3))
        setContent {
            AreaRegionsContent(
                viewModel = viewModel,
                analyticsService = analyticsService,
                errorDialogHandler = errorDialogHandler,
                uiEventHandler = uiEventHandler,
            )
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown has finished.
        handle?.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 100 is handled, and only the first grant result is read: [PERMISSION_GRANTED]
        // opens LocationsActivity, while a denial or an empty array, as after an interrupted
        // request, does nothing.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                startActivity(Intent(this, LocationsActivity::class.java))
            }
        }
    }


    /**
     * Double-checked locking. The volatile read skips the lock once the field is set, and the
     * second check inside the lock makes concurrent first callers build only one
     * ActivityComponentManager.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // The base onCreate runs first, so context-available listeners have fired before the
        // holder is fetched and before onCreate continues.
        super.onCreate(savedInstanceState)
        val handle = componentManager().getSavedStateHandleHolder()
        this.handle = handle
        // Hands the creation extras to the holder only when it asks for them
        if (handle.isInvalid()) {
            handle.setExtras(defaultViewModelCreationExtras)
        }
    }

    companion object
}
