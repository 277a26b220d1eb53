package com.ixvano.android.openidconnectsdk.auth;

import app.click.DispatchRunnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.auth.AppUtils;
import app.auth.AuthResultIntent;
import app.auth.CallbackStub;
import app.auth.ServiceConnectionImpl;

import remote.AuthService;

import media.MediaHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.SneakyThrows;

/**
 * Asks the id manager service for an id status and hands the outcome back through setResult. The
 * request fields are saved. A recreated activity sends the request again, because the worker of
 * the previous instance is stopped at destroy.
 */
public class GetIdStatusActivity extends Activity {
  public static final int DEFAULT_STATUS = 0;
  public String accountId;
  public String serviceKey;
  public int appRequestId;
  public boolean requestStarted = false;
  public AuthService remoteService;
  public ExecutorService executor;
  public String tokenStatusCode;
  public final ServiceConnectionImpl connection = new ServiceConnectionImpl(this, 0);
  public CountDownLatch bindLatch;
  public final CallbackStub statusReceiver = new CallbackStub(this, 1);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils.registerBackCallback(this);
    // A fresh launch reads its inputs from the intent extras. A recreated one restores them from
    // the saved bundle, and starts the request again since the previous worker was shut down.
    if (savedInstanceState == null) {
      final Intent intent = getIntent();
      appRequestId = DEFAULT_STATUS;
      accountId = intent.getStringExtra("ID");
      serviceKey = intent.getStringExtra("SERVICE_KEY");
      tokenStatusCode = intent.getStringExtra("TOKEN_STATUS_CODE");
    } else {
      appRequestId = savedInstanceState.getInt("APP_REQ_ID", DEFAULT_STATUS);
      accountId = savedInstanceState.getString("ID", null);
      serviceKey = savedInstanceState.getString("SERVICE_KEY", null);
      tokenStatusCode = savedInstanceState.getString("TOKEN_STATUS_CODE", null);
      requestStarted = false;
    }
    // finish() does not leave onCreate, so the executor below is still created, and onDestroy
    // depends on it.
    if (TextUtils.isEmpty(serviceKey)) finishWithResult(-10998);
    executor = Executors.newSingleThreadExecutor();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // shutdownNow interrupts the worker, so a task blocked in connectDimService does not outlive
    // the activity.
    executor.shutdownNow();
    AppUtils.unregisterBackCallback(this);
  }

  /**
   * Back presses are ignored so the user cannot leave before a result has been set.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void onResume() {
    super.onResume();
    // onResume runs every time the activity returns to the foreground. The flag makes the request
    // start only once per activity instance.
    if (!requestStarted) {
      requestStarted = true;
      final int err = AppUtils.checkIdManagerSignature(this);
      if (err == 3) {
        finishWithResult(-10997);
        return;
      }
      executor.execute(new DispatchRunnable(this, 17));
    }
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("APP_REQ_ID", appRequestId);
    outState.putString("ID", accountId);
    outState.putString("SERVICE_KEY", serviceKey);
    outState.putString("TOKEN_STATUS_CODE", tokenStatusCode);
    outState.putBoolean("REQUEST_STARTED", requestStarted);
  }

  /**
   * This blocks the calling thread, so it must run on the executor and not on the main thread. It
   * returns whether bindService accepted the request, and false when a SecurityException is
   * thrown.
   */
  @SneakyThrows
  public final boolean connectDimService() {
    MediaHelper.warmUp();
    bindLatch = new CountDownLatch(1);
    final Intent intent = new AuthResultIntent();
    intent.setClassName("com.ixvano.android.idmanager",
        "com.ixvano.android.idmanager.DimServiceAppService");
    boolean b = false;
    try {
      b = getApplicationContext().bindService(intent, connection, BIND_AUTO_CREATE);
      if (b == false) MediaHelper.warmUp();
    } catch (SecurityException ignored) {
      MediaHelper.prime();
    }
    // Blocks until the service connection releases the latch
    if (!b) bindLatch.countDown();
    bindLatch.await();
    return b;
  }

  /**
   * The result is always RESULT_OK. The outcome is carried only in "result", and every other field
   * is fixed to null or false.
   */
  public final void finishWithResult(final int result) {
    MediaHelper.warmUp();
    final Intent intent = new AuthResultIntent();
    intent.putExtra("result", result);
    intent.putExtra("id", (String) null);
    intent.putExtra("isDefault", false);
    intent.putExtra("hasMsn", false);
    intent.putExtra("authStatus", false);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * It unbinds only while remoteService is set, and clearing it makes repeated calls do nothing.
   */
  public final void disconnectDimService() {
    MediaHelper.warmUp();
    if (remoteService != null) {
      getApplicationContext().unbindService(connection);
      remoteService = null;
    }
  }
}
