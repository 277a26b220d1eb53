/*
 * Performs one-time startup for the ads layer. initialize checks the context, stops early once
 * bootState.e is set, publishes a ValueAdapter singleton if none exists, then hands the
 * application context to setup. setup builds an xk0 from a new Handler, a ProviderCallback and the
 * adapter, registers activity lifecycle callbacks and an HDMI audio plug receiver, and ends with
 * setupLifecycle. setupLifecycle records whether the process starts in the foreground. bootState
 * and AppStateMonitor.instance are shared static state, and both make repeated calls return early.
 */
package ads.bootstrap;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import app.support2.ValueAdapter;

import com.google.android.gms.internal.ads.cl0;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.xk0;

import display.AudioPlugReceiver;
import display.DeviceProfile;

import lifecycle.AppStateMonitor;
import lifecycle.LifecycleTracker;

import providers.ProviderCallback;
import providers.SourceProvider;

import startup.StartupTask;

public abstract class AdsBootstrap {
    /**
     * Its e flag records that initialize has run. The flag is set before any setup work, so a
     * later call returns early even if the first run threw partway through.
     */
    public static final d1_2 bootState = new d1_2(9);

    public static void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        d1_2 state = bootState;
        if (state.e) {
            return;
        }
        state.e = true;
        // An existing adapter is kept with its own source; only when none is published is a new
        // one built and stored.
        if (ValueAdapter.instance == null) {
            SourceProvider source = new SourceProvider(28);
            new StartupTask(28);
            ValueAdapter adapter = new ValueAdapter();
            adapter.source = source;
            ValueAdapter.instance = adapter;
        }
        setup(applicationContext);
    }

    private static void setup(Context context) {
        ValueAdapter adapter = ValueAdapter.instance;
        Object source = adapter.source;
        ProviderCallback callback = new ProviderCallback(28);
        // The no-argument Handler binds to the calling thread's Looper, so initialize must be
        // called on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        new xk0(handler, context, callback, adapter);
        boolean isApplication = context instanceof Application;
        if (isApplication) {
            ((Application) context).registerActivityLifecycleCallbacks(LifecycleTracker.callbacks);
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
        int profileType = DeviceProfile.type;
        float density = context.getResources().getDisplayMetrics().density;
        int profileTypeAfterDensity = DeviceProfile.type;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        int profileTypeAfterWindow = DeviceProfile.type;
        IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
        context.registerReceiver(new AudioPlugReceiver(0), filter);
        context.getApplicationContext();
        setupLifecycle(context, isApplication);
    }

    private static void setupLifecycle(Context context, boolean isApplication) {
        AppStateMonitor monitor = AppStateMonitor.instance;
        cl0 callbacks = monitor.callbacks;
        // started lets this body run at most once per monitor. The callbacks are registered before
        // started is set to true.
        if (monitor.started) {
            return;
        }
        if (isApplication) {
            ((Application) context).registerActivityLifecycleCallbacks(callbacks);
        }
        callbacks.v = monitor;
        callbacks.e = true;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Any other importance, for example a
        // background or cached process, stores false in both callbacks.i and monitor.foreground.
        boolean isForeground = runningAppProcessInfo.importance == 100;
        callbacks.i = isForeground;
        monitor.foreground = isForeground;
        monitor.started = true;
    }
}
