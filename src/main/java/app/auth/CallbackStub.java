/*
 * Binder callback object that an outside ID service calls into. onTransact unpacks each incoming
 * Parcel by transaction code and passes it to onServiceChecked, onServiceRegistered or
 * onAuthResult. Each callback then branches on kind, and kind also decides which Activity subclass
 * the stored activity is cast to, so a caller must pair kind with a matching activity or the cast
 * throws. Kind 0 records service results on an OidcAuthActivity and releases its
 * serviceCheckLatch. Kind 1 turns an auth result into the Activity result of a GetIdStatusActivity
 * and finishes it. Any other kind passes service results to an OIDCGetOneTimeTokenActivity.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;

import idservice.AuthCallbacks;
import media.MediaHelper;

public final class CallbackStub extends Binder implements AuthCallbacks {
    public final Activity activity;
    /**
     * Set once in the constructor and never changed, so one stub always serves one kind of
     * activity.
     */
    public final int kind;

    public CallbackStub(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
        // Registering this object under the descriptor makes queryLocalInterface return the stub
        // itself, so an in-process caller can skip parceling.
        attachInterface(this, "com.ixvano.android.idmanager.IDimServiceAppCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Calls in the user transaction range must start with the matching interface token;
        // enforceInterface throws SecurityException on a mismatch and consumes the token, so the
        // reads below start at the arguments.
        if (i >= IBinder.FIRST_CALL_TRANSACTION && i <= IBinder.LAST_CALL_TRANSACTION) {
            parcel.enforceInterface("com.ixvano.android.idmanager.IDimServiceAppCallbacks");
        }
        // A descriptor query is answered with the descriptor string alone and needs no token
        // check.
        if (i == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.ixvano.android.idmanager.IDimServiceAppCallbacks");
            return true;
        }
        switch (i) {
            case 1:
                // Every handled code first reads and drops one int before its real arguments, so
                // the sending side must write an int there too or every later field shifts.
                parcel.readInt();
                onServiceChecked(parcel.readInt(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            case 2:
                parcel.readInt();
                onServiceRegistered(parcel.readInt());
                parcel2.writeNoException();
                return true;
            case 3:
                // Codes 3, 5 and 6 consume an int, an int and three strings, then acknowledge
                // without calling any callback.
                parcel.readInt();
                parcel.readInt();
                parcel.readString();
                parcel.readString();
                parcel.readString();
                parcel2.writeNoException();
                return true;
            case 4:
                parcel.readInt();
                // The three booleans arrive as ints, where nonzero means true. They come in the
                // order later stored as isDefault, hasMsn and authStatus.
                onAuthResult(parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
                parcel2.writeNoException();
                return true;
            case 5:
                parcel.readInt();
                parcel.readInt();
                parcel.readString();
                parcel.readString();
                parcel.readString();
                parcel2.writeNoException();
                return true;
            case 6:
                parcel.readInt();
                parcel.readInt();
                parcel.readString();
                parcel.readString();
                parcel.readString();
                parcel2.writeNoException();
                return true;
            default:
                // Codes not listed fall to Binder's default handling.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }

    @Override
    public final void onServiceChecked(int i, String str, String str2) {
        switch (this.kind) {
            case 0:
                OidcAuthActivity oidcAuthActivity = (OidcAuthActivity) this.activity;
                if (oidcAuthActivity.authLogger != null) {
                    // Logging happens only when authLogger is set; the result hand-off below runs
                    // either way.
                    EventLogger eventLoggerCreateChildEvent = oidcAuthActivity.authLogger.createChildEvent(8, "checkService");
                    eventLoggerCreateChildEvent.putParam("result", String.valueOf(i));
                    eventLoggerCreateChildEvent.putParam("appVersion", str);
                    eventLoggerCreateChildEvent.putParam("protocolVersion", str2);
                    eventLoggerCreateChildEvent.send(oidcAuthActivity.getApplicationContext());
                }
                // The result is stored before countDown, so whatever waits on serviceCheckLatch
                // finds it already set.
                oidcAuthActivity.serviceCheckResult = i;
                oidcAuthActivity.serviceCheckLatch.countDown();
                break;
            case 1:
                // Kind 1 ignores service-check results and reacts only to onAuthResult.
                break;
            default:
                MediaHelper.warmUp();
                OIDCGetOneTimeTokenActivity oIDCGetOneTimeTokenActivity = (OIDCGetOneTimeTokenActivity) this.activity;
                // Other kinds store the result in the one-time-token activity's R and call
                // countDown on its Q, with no logging.
                oIDCGetOneTimeTokenActivity.R = i;
                oIDCGetOneTimeTokenActivity.Q.countDown();
                break;
        }
    }

    @Override
    public final void onServiceRegistered(int i) {
        switch (this.kind) {
            case 0:
                OidcAuthActivity oidcAuthActivity = (OidcAuthActivity) this.activity;
                if (oidcAuthActivity.authLogger != null) {
                    EventLogger eventLoggerCreateChildEvent = oidcAuthActivity.authLogger.createChildEvent(8, "registServiceWithReceiver");
                    eventLoggerCreateChildEvent.putParam("result", String.valueOf(i));
                    eventLoggerCreateChildEvent.send(oidcAuthActivity.getApplicationContext());
                }
                // This writes the same serviceCheckResult and latch as onServiceChecked, so
                // whichever callback arrives last leaves its value there.
                oidcAuthActivity.serviceCheckResult = i;
                oidcAuthActivity.serviceCheckLatch.countDown();
                break;
            case 1:
                break;
            default:
                MediaHelper.warmUp();
                OIDCGetOneTimeTokenActivity oIDCGetOneTimeTokenActivity = (OIDCGetOneTimeTokenActivity) this.activity;
                oIDCGetOneTimeTokenActivity.R = i;
                oIDCGetOneTimeTokenActivity.Q.countDown();
                break;
        }
    }

    private final void notifyDetail(int i, String str, boolean z, boolean z2, boolean z3) {
    }

    private final void notifyStatus(int i, String str, String str2) {
    }

    private final void notifyCode(int i) {
    }

    private final void notifyResult(int i, String str, boolean z, boolean z2, boolean z3) {
    }

    @Override
    public final void onAuthResult(int i, String str, boolean z, boolean z2, boolean z3) {
        // Only kind 1 reacts; every other kind drops the auth result.
        switch (this.kind) {
            case 1:
                GetIdStatusActivity getIdStatusActivity = (GetIdStatusActivity) this.activity;
                int i2 = GetIdStatusActivity.V;
                MediaHelper.warmUp();
                // Map the service result code to the SDK's result code
                int i3 = 3;
                int i4 = -10003;
                // -12 becomes -10012, -10 becomes -10010, -3 becomes -10003, -2 becomes -10002 and
                // 3 stays 3. Anything else becomes -10001; for example, i = 7 fails every test and
                // yields -10001.
                if (i != -12) {
                    if (i == -10) {
                        i3 = -10010;
                    } else if (i != -3) {
                        if (i == -2) {
                            i3 = -10002;
                        } else if (i != 3) {
                            i3 = -10001;
                        }
                    } else {
                        i3 = i4;
                    }
                } else {
                    i3 = -10012;
                }
                Intent authIntent = new AuthIntent();
                authIntent.putExtra("result", i3);
                authIntent.putExtra("id", str);
                authIntent.putExtra("isDefault", z);
                authIntent.putExtra("hasMsn", z2);
                authIntent.putExtra("authStatus", z3);
                // -1 is Activity.RESULT_OK, so failed service results are also delivered as OK
                // with the mapped code in the "result" extra, which the receiver has to inspect.
                getIdStatusActivity.setResult(-1, authIntent);
                getIdStatusActivity.finish();
                break;
            default:
                return;
        }
    }
}
