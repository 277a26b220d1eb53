/*
 * Delivers service binding events for three kinds of client, picked by `mode` and found in
 * `target`. Mode 0 sets or clears remoteService on a GetIdStatusActivity directly and counts down
 * its bindLatch. Mode 1 (a RemoteServiceClient) and any other mode (a ServiceClient) log the event
 * and post a task to the client's handler. That task carries this connection and, on connect, the
 * binder. The actual handling therefore runs on the handler's thread, not inside this callback.
 */
package app.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity;
import idservice.TokenServiceStub;
import media.MediaHelper;
import remoteclient.RemoteClientTask;
import remoteclient.RemoteServiceClient;
import remotetasks.RemoteConnectedTask;
import serviceclient.ServiceClient;
import serviceclient.ServiceClientTask;
import serviceclient.ServiceConnectedTask;

/**
 * サービスコネクションインターフェース実装クラス
 *
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final int mode;
    public final Object target;

    /**
     * The type of target is not checked; it must match mode, or the cast in each callback throws
     * ClassCastException.
     */
    public ServiceConnectionImpl(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        switch (mode) {
            case 0:
                MediaHelper.warmUp();
                GetIdStatusActivity activity = (GetIdStatusActivity)target;
                // The latch is counted down only after the field is set, so a thread waiting on
                // bindLatch sees the interface.
                activity.remoteService = TokenServiceStub.asInterface(iBinder);
                activity.bindLatch.countDown();
                break;
            case 1:
            {
                RemoteServiceClient callback = (RemoteServiceClient)target;
                callback.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                // Posting to the handler queues the work behind earlier messages on that thread,
                // so connect and disconnect tasks run in the order they were posted.
                Runnable initRunnable = new RemoteConnectedTask(this, iBinder);
                callback.getHandler().post(initRunnable);
                break;
            }
            default:
            {
                ServiceClient callback = (ServiceClient)target;
                callback.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                Runnable initRunnable = new ServiceConnectedTask(this, iBinder);
                callback.getHandler().post(initRunnable);
                break;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (mode) {
            case 0:
                MediaHelper.warmUp();
                GetIdStatusActivity activity = (GetIdStatusActivity)target;
                activity.remoteService = null;
                // A disconnect also counts down the latch, so a waiter may resume and find
                // remoteService set to null.
                activity.bindLatch.countDown();
                break;
            case 1:
            {
                RemoteServiceClient callback = (RemoteServiceClient)target;
                callback.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                Runnable disconnectedRunnable = new RemoteClientTask(this, 1);
                callback.getHandler().post(disconnectedRunnable);
                break;
            }
            default:
            {
                ServiceClient callback = (ServiceClient)target;
                callback.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                Runnable disconnectedRunnable = new ServiceClientTask(this, 0);
                callback.getHandler().post(disconnectedRunnable);
                break;
            }
        }
    }
}
