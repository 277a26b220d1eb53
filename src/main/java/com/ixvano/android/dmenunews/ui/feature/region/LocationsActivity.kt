/*
 * Looks up the device's current location and hands its coordinates to
 * UserTabViewModel.searchByLocation, showing error dialogs through the view model when that fails.
 * onCreate runs initComponent first, registers a RegionDialogResultListener for
 * ERROR_DIALOG_RESULT_KEY, touches viewModel, launches requestCurrentLocation in lifecycleScope
 * and then sets LocationsContent. requestCurrentLocation checks permissions, asks the fused
 * location client for one fix and, when none comes back, suspends on a stream of updates bounded
 * by a 10 s timeout. The component manager is built lazily under lock and supplies both
 * generatedComponent and the SavedStateHandleHolder that onDestroy clears.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import app.ui.usertab.ActivityMemberInjector
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCurrentLocation
import dagger.hilt.internal.GeneratedComponentManager
import app.crash.installCrashHandler
import app.tabs3.DialogSetting
import app.region3.ERROR_DIALOG_RESULT_KEY
import app.region3.RegionDialogResultListener
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import app.region3.LocationUpdateCallback
import app.region3.LocationsContent
import app.region3.UserTabViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.analytics.ScreenTracker

class LocationsActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    init {
        // Registered in init so the listener is in place before the base onCreate fires it inside
        // initComponent.
        @Suppress("LeakingThis")
        addOnContextAvailableListener(ActivityMemberInjector(this, 18))
    }

    var handle: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsService: AnalyticsService
    val lock = Any()
    var injected = false
    /**
     * Built lazily through defaultViewModelProviderFactory; onCreate reads it before launching the
     * lookup.
     */
    val viewModel by viewModels<UserTabViewModel>()

    @Inject
    lateinit var uiEventHandler: SettingsObserver

    /**
     * MissingPermission is suppressed because the check is done by hand: the function returns
     * early unless fine or coarse location is granted.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestCurrentLocation() {
        // Either permission is enough: with coarse granted and fine denied the lookup goes ahead,
        // and the dialog shows only when both are denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED
        ) {
            // Permission dialog with settings and cancel buttons and 1 as last argument, where the
            // retry dialogs below pass 2; no lookup is tried.
            viewModel.errorDialogHandler.show(
                SettingTabRegionCurrentLocation,
                DialogSetting(
                    R.string.location_error_title,
                    R.string.location_permission_error_message,
                    R.string.location_error_setting,
                    R.string.location_error_cancel,
                    1,
                )
            )
            return
        }
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // A failed or throwing task lands in the result instead of escaping the coroutine, and
        // shows the retry dialog at the end. Cancellation is passed on.
        val result = runCatching {
            // Asks for one high-accuracy fix and accepts a cached one up to 10000 ms old, so a fix
            // from 8 s ago returns at once while one from 12 s ago needs a fresh reading.
            val currentLocationRequest = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setMaxUpdateAgeMillis(10000L)
                .build()
            // No cancellation token is given, so cancelling the coroutine ends await() but not the
            // request itself.
            val task = fusedLocationProviderClient.getCurrentLocation(currentLocationRequest, null)
            task.await()
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        if (result.isSuccess) {
            // A successful task can still yield null when no fix is available, which sends control
            // to the update path below.
            val location: Location? = result.getOrNull()
            if (location != null) {
                viewModel.searchByLocation(location.latitude, location.longitude)
            } else {
                // No cached fix: wait for a fresh update instead
                suspendCancellableCoroutine<Unit> { continuation ->
                    val client = LocationServices.getFusedLocationProviderClient(this)
                    // Updates every 5000 ms and no more than one per 3000 ms, so the 10000 ms
                    // timeout leaves room for about two regular updates.
                    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                        .setMinUpdateIntervalMillis(3000L)
                        .build()
                    // The continuation is handed to the callback; apart from it, only the timeout
                    // below resumes this suspension.
                    val callback = LocationUpdateCallback(this, client, continuation)
                    // Main-looper handler, so the timeout runs on the same thread that receives
                    // the location updates requested below.
                    val handler = Handler(Looper.getMainLooper())
                    // Gives up waiting for an update once the delay has passed
                    val timeout = Runnable {
                        // Makes the timeout a no-op once the continuation has already been resumed
                        // or cancelled, since the posted runnable is removed only on cancellation.
                        if (continuation.isActive) {
                            client.removeLocationUpdates(callback)
                            viewModel.errorDialogHandler.show(
                                SettingTabRegionCurrentLocation,
                                DialogSetting(
                                    R.string.location_error_title,
                                    R.string.location_try_error_message,
                                    null,
                                    null,
                                    2,
                                )
                            )
                            // Resumes normally after the dialog, so requestCurrentLocation returns
                            // without calling searchByLocation.
                            continuation.resume(Unit)
                        }
                    }
                    // Permissions are checked again here because the update request comes later
                    // than the first check.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED
                    ) {
                        viewModel.errorDialogHandler.show(
                            SettingTabRegionCurrentLocation,
                            DialogSetting(
                                R.string.location_error_title,
                                R.string.location_permission_error_message,
                                R.string.location_error_setting,
                                R.string.location_error_cancel,
                                1,
                            )
                        )
                    } else {
                        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                        // Armed only after updates are requested, so the 10000 ms count starts
                        // here.
                        handler.postDelayed(timeout, 10000L)
                        // Stops the updates and the pending timeout when the caller is cancelled
                        continuation.invokeOnCancellation {
                            client.removeLocationUpdates(callback)
                            handler.removeCallbacks(timeout)
                        }
                    }
                }
            }
        }
        // Reached only by a failure other than cancellation, which was rethrown above; a null fix
        // and the update path both leave the exception null.
        if (result.exceptionOrNull() != null) {
            viewModel.errorDialogHandler.show(
                SettingTabRegionCurrentLocation,
                DialogSetting(
                    R.string.location_error_title,
                    R.string.location_try_error_message,
                    null,
                    null,
                    2,
                )
            )
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        installCrashHandler()
        // Tied to this activity's lifecycle, so results under ERROR_DIALOG_RESULT_KEY reach the
        // listener only while it is at least started.
        supportFragmentManager.setFragmentResultListener(ERROR_DIALOG_RESULT_KEY, this, RegionDialogResultListener(this, 4))
        // The view model is made before the lookup starts: its region list listens to
        // locationChannel from then on, so a fix that is already on record is not dropped.
        viewModel
        // Runs in lifecycleScope, so destroying the activity cancels the lookup and, while updates
        // are awaited, removes them and the pending timeout through invokeOnCancellation.
        lifecycleScope.launch {
            requestCurrentLocation()
        }
        setContent {
            LocationsContent(
                viewModel = viewModel,
                errorDialogHandler = errorDialogHandler,
                uiEventHandler = uiEventHandler,
            )
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder kept by initComponent once the base teardown has run.
        this.handle?.clear()
    }


    /**
     * Double-checked locking on the volatile field: the outer null check skips the lock once it is
     * set, and the inner one leaves concurrent first callers with a single
     * ActivityComponentManager.
     */
    fun componentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        // The base onCreate comes first, firing the listener added in init before the holder is
        // fetched and before onCreate uses the injected fields.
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
