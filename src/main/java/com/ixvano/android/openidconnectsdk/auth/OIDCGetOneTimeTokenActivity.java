/*
 * Gets a one-time token from the id manager app for the caller. onResume checks the id manager's
 * signature result and version code, then either finishes with an error or hands work to a
 * single-thread executor. fetchOneTimeToken binds the OIDC service, waits on bindLatch, then calls
 * getOneTimeToken with the service key and session id, and always unbinds afterwards. Each of the
 * three service handles has its own bind and unbind pair. Error codes are translated by
 * finishWithError and returned through setResult with an empty token.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.click.DispatchRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import app.auth.AppUtils;
import app.auth.CallbackStub;
import app.auth.OneTimeTokenServiceConnection;
import app.auth.ResultCallback;

import remote.AuthService;
import remote.AuthServiceV2;
import remote.TokenService;
import remote.TokenServiceImpl;

import media.MediaHelper;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets a one-time token from the id manager over one of three service bindings. The session id
 * survives recreation; the fetch is started again by the new instance.
 */
public class OIDCGetOneTimeTokenActivity extends Activity {
  public static final int DEFAULT_RESULT = 0;
  public String serviceKey;
  public String sessionId;
  public TokenService oidcService;
  public AuthService defaultService;
  public AuthServiceV2 customService;
  public int retryCode;
  public ExecutorService executor;
  public boolean authStarted = false;
  public final OneTimeTokenServiceConnection oidcConnection = new OneTimeTokenServiceConnection(
      this, 0);
  public final OneTimeTokenServiceConnection defaultConnection = new OneTimeTokenServiceConnection(
      this, 1);
  public final OneTimeTokenServiceConnection customConnection = new OneTimeTokenServiceConnection(
      this, 2);
  public final CallbackStub customReceiver = new CallbackStub(this, 2);
  public final ResultCallback oneTimeTokenCallback = new ResultCallback(this, 2);
  public CountDownLatch bindLatch;
  public CountDownLatch pendingLatch;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.registerBackCallback(this);
    executor = Executors.newSingleThreadExecutor();
    if (savedInstanceState == null) {
      final Intent intent = getIntent();
      // A random UUID gives each fresh launch its own session id; a recreated instance reuses the
      // saved one, so the service sees the same id again.
      sessionId = UUID.randomUUID().toString();
      serviceKey = intent.getStringExtra("SERVICE_KEY");
    } else {
      sessionId = savedInstanceState.getString("sessionParam");
      serviceKey = savedInstanceState.getString("SERVICE_KEY");
      // The executor of the old instance was shut down, so the fetch starts again here.
      authStarted = false;
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    MediaHelper.warmUp();
    // shutdownNow interrupts the worker thread, so a fetch blocked in bindLatch.await ends through
    // the InterruptedException branch and still unbinds.
    executor.shutdownNow();
    AppUtils.unregisterBackCallback(this);
  }

  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onResume() {
    super.onResume();
    // This guard keeps the request to a single start per instance, even across onResume calls.
    if (!authStarted) {
      authStarted = true;
      // 1: proceed, 2: id manager rejected, 3: id manager version too old
      int state = 1;
      final int err = AppUtils.checkIdManagerSignature(this);
      if (err == 3) {
        state = 2;
      } else {
        final long contractVersion = AppUtils.getIdManagerVersionCode(this);
        // Example: err 1 with version code 66000 gives state 3 and error -4001. Err 2 with exactly
        // 1072100 proceeds, because the test is strictly below. Any other err skips the version
        // check.
        if (err == 1 && contractVersion < 66100) {
          state = 3;
        } else if (err == 2 && contractVersion < 1072100) {
          state = 3;
        }
      }
      if (state == 2) {
        finishWithError(-6000);
      } else if (state == 3) {
        finishWithError(-4001);
      } else executor.execute(new DispatchRunnable(this, 18));
    }
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("sessionParam", sessionId);
    outState.putString("SERVICE_KEY", serviceKey);
    outState.putBoolean("authStarted", authStarted);
  }

  /**
   * Returns false instead of throwing, whether the system refuses the bind or raises
   * SecurityException.
   */
  public final boolean bindOidcService() {
    MediaHelper.warmUp();
    final Intent intent = new Intent();
    intent.setClassName("com.ixvano.android.idmanager",
        "com.ixvano.android.idmanager.DimServiceAppService");
    intent.setAction("DimServiceAppOIDCService");
    try {
      final boolean val = getApplicationContext()
          .bindService(intent, oidcConnection, BIND_AUTO_CREATE);
      if (!val) MediaHelper.warmUp();
      return val;
    } catch (SecurityException ignored) {
      MediaHelper.prime();
      return false;
    }
  }

  /**
   * Same shape as the OIDC bind, but the intent has no action. bindCustomService differs only by
   * its action and customConnection.
   */
  public final boolean bindDefaultService() {
    MediaHelper.warmUp();
    final Intent intent = new Intent();
    intent.setClassName("com.ixvano.android.idmanager",
        "com.ixvano.android.idmanager.DimServiceAppService");
    try {
      final boolean val = getApplicationContext()
          .bindService(intent, defaultConnection, BIND_AUTO_CREATE);
      if (!val) MediaHelper.warmUp();
      return val;
    } catch (SecurityException ignored) {
      MediaHelper.prime();
      return false;
    }
  }

  public final boolean bindCustomService() {
    MediaHelper.warmUp();
    final Intent intent = new Intent();
    intent.setClassName("com.ixvano.android.idmanager",
        "com.ixvano.android.idmanager.DimServiceAppService");
    intent.setAction("DimServiceAppServiceCustom");
    try {
      final boolean val = getApplicationContext()
          .bindService(intent, customConnection, BIND_AUTO_CREATE);
      if (!val) MediaHelper.warmUp();
      return val;
    } catch (SecurityException e) {
      MediaHelper.prime();
      return false;
    }
  }

  /**
   * Example: -6000, set when the signature check fails in onResume, becomes -8000. -4001 and -999
   * pass through unchanged, and any unlisted code such as -1 falls to -999.
   */
  public final void finishWithError(final int internalErrorCode) {
    MediaHelper.warmUp();
    int err;
    // Map internal error codes to the codes returned to the caller
    switch (internalErrorCode) {
      case -6004:
        err = -8004;
        break;
      case -6000:
        err = -8000;
        break;
      case -4003:
        err = -8003;
        break;
      case -4001:
      case -999:
        err = internalErrorCode;
        break;
      case -12:
        err = -8008;
        break;
      case -7:
        err = -8002;
        break;
      case -4006:
        err = -8006;
        break;
      case -4005:
        err = -8005;
        break;
      default:
        err = -999;
    }
    MediaHelper.warmUp();
    final Intent intent = new Intent();
    intent.putExtra("errorCode", err);
    intent.putExtra("one_time_token_key", "");
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * Synchronized, like requestOneTimeToken, so two fetches cannot run at once. A new latch is made
   * before each bind, so a count left from an earlier attempt cannot release this wait. Returns 0
   * only when getOneTimeToken returns 0. A failed bind, an exception or any other service result
   * gives -1; a service result of 5, for instance, is dropped and -1 returned.
   */
  public final synchronized int fetchOneTimeToken() {
    int result = -1;
    try {
      bindLatch = new CountDownLatch(1);
      if (bindOidcService()) {
        bindLatch.await();
        result = requestOneTimeToken();
        if (result == 0) return result;
      }
    } catch (InterruptedException | RemoteException ex) {
      MediaHelper.prime();
      return -1;
    } finally {
      // Runs on every exit, the success return included, so the OIDC binding never outlives this
      // call.
      unbindOidcService();
    }
    return -1;
  }

  public final synchronized int requestOneTimeToken() throws RemoteException {
    // The cast requires the stored TokenService to be a TokenServiceImpl; any other implementation
    // throws ClassCastException.
    return ((TokenServiceImpl) oidcService).getOneTimeToken(serviceKey, sessionId, oneTimeTokenCallback);
  }

  public final void unbindOidcService() {
    MediaHelper.warmUp();
    // Clearing the field after unbinding turns repeated calls into no-ops, which the finally block
    // in fetchOneTimeToken relies on when the bind never completed.
    if (oidcService != null) {
      getApplicationContext().unbindService(oidcConnection);
      oidcService = null;
    }
  }

  public final void unbindDefaultService() {
    MediaHelper.warmUp();
    if (defaultService != null) {
      getApplicationContext().unbindService(defaultConnection);
      defaultService = null;
    }
  }

  public final void unbindCustomService() {
    MediaHelper.warmUp();
    if (customService != null) {
      getApplicationContext().unbindService(customConnection);
      customService = null;
    }
  }
}
