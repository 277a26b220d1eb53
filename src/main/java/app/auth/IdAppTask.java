/*
 * Runs one of three identity-service steps for a `Credentials` owner on whatever thread executes
 * it, with `kind` choosing the step. Kinds 0 and 1 first check the service and, when the check
 * returns -10, register with it, then either request a one-time token or launch the external ID
 * activity. Every other kind binds the app service, waits on a latch and calls
 * `updateExecutionIdInduction`. Each path that does not succeed ends in `owner.startAuthFlow()`,
 * so the owner always gets a next step.
 */
package app.auth;

import android.content.Intent;
import android.os.RemoteException;

import app.idservice.TokenServiceImpl;

import java.util.concurrent.CountDownLatch;

public final class IdAppTask implements Runnable {
    /**
     * Chooses the step: 0 requests a token, 1 launches the ID activity, and any other value runs
     * the bound-service update.
     */
    public final int kind;

    public IdAppTask(Credentials owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Credentials owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                Credentials owner = this.owner;
                int i = owner.checkService();
                int rc = -1;
                if (i == -10) {
                    rc = owner.registerService();
                }
                // `rc` keeps -1 unless registration ran, so the 0 and 2 tests only count after a
                // -10 check. Example: check -10, register 2, so the token is requested; check -11
                // skips registration and goes straight to the auth flow.
                if (i == 1 || i == -12 || rc == 0 || rc == 2) {
                    // A non-zero result from the token request also falls back to the auth flow.
                    if (owner.getOneTimeTokenOidc() != 0) {
                        owner.startAuthFlow();
                    }
                } else {
                    owner.startAuthFlow();
                }
            }
            case 1 -> {
                Credentials owner = this.owner;
                int i = owner.checkService();
                int rc = -1;
                if (i == -10) {
                    rc = owner.registerService();
                }
                if (i == 1 || i == -12 || rc == 0 || rc == 2) {
                    try {
                        Intent intent = new Intent();
                        // Names the target activity explicitly, so the launch does not depend on
                        // intent resolution by action.
                        intent.setClassName("com.ixvano.android.idmanager",
                                "com.ixvano.android.idmanager.activity.OIDCAuthActivity");
                        intent.setAction("android.intent.action.VIEW");
                        owner.putAuthExtras(intent);
                        EventLogger eventLogger = owner.authLogger;
                        if (eventLogger != null) {
                            EventLogger childEvent = eventLogger.createChildEvent(7, "OIDCAuth");
                            LogUtil.trace();
                            // Service key and auth type are logged only when the owner's extras
                            // include them.
                            if (intent.hasExtra("SERVICE_KEY")) {
                                childEvent.putParam("serviceKey", intent.getStringExtra("SERVICE_KEY"));
                            }
                            if (intent.hasExtra("AUTH_TYPE")) {
                                childEvent.putParam("AUTH_TYPE", String.valueOf(intent.getIntExtra("AUTH_TYPE", 0)));
                            }
                            LogUtil.trace();
                            childEvent.send(owner);
                        }
                        owner.startActivityForResult(intent, 1);
                        // Set only after the launch call returns without throwing; the return then
                        // skips the fallback below.
                        owner.idAppLaunched = true;
                        return;
                    } catch (Exception e1) {
                        EventLogger eventLogger = owner.authLogger;
                        if (eventLogger != null) {
                            eventLogger.setException(e1);
                            owner.authLogger.setMethodName("startIdApp");
                        }
                    }
                }
                // Reached when the service check fails or the launch threw.
                owner.startAuthFlow();
            }
            default -> {
                Credentials owner = this.owner;
                String key = owner.sessionParam;
                TokenResultCallback callback = owner.tokenCallback;
                // Used both as the logged event name and as the method name recorded on failure.
                String methodName = "updateExecutionIdInduction";
                int rc = -1;
                // Same bind, wait, call and unbind pattern as kind 0 in `ActionRunnable`, under
                // the same lock on the owner.
                synchronized (owner) {
                    try {
                        int rc2;
                        owner.latch = new CountDownLatch(1);
                        if (owner.bindAppService()) {
                            // Waits until the latch is counted down elsewhere; skipped when
                            // binding is refused, which leaves `rc` at -1.
                            owner.latch.await();
                            rc2 = ((TokenServiceImpl) owner.tokenService).updateExecutionIdInduction(key, callback);
                            if (rc2 == 0) {
                                EventLogger eventLogger = owner.authLogger;
                                if (eventLogger != null) {
                                    EventLogger childEvent = eventLogger.createChildEvent(7, methodName);
                                    childEvent.send(owner);
                                }
                                rc = rc2;
                            }
                        }
                    } catch (InterruptedException e2) {
                        EventLogger eventLogger2 = owner.authLogger;
                        if (eventLogger2 != null) {
                            eventLogger2.setException(e2);
                            owner.authLogger.setMethodName(methodName);
                        }
                    } catch (RemoteException e3) {
                        EventLogger eventLogger3 = owner.authLogger;
                        if (eventLogger3 != null) {
                            eventLogger3.setException(e3);
                            owner.authLogger.setMethodName(methodName);
                        }
                    } finally {
                        // Unbinds even when binding was refused or the call threw.
                        owner.unbindAppService();
                    }
                }

                // Any outcome except a service result of 0, including interruption or a remote
                // failure, falls back to the auth flow once the lock is released.
                if (rc != 0) {
                    owner.startAuthFlow();
                }
            }
        }
    }
}
