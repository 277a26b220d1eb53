/*
 * Delivers service binding events to OIDCGetOneTimeTokenActivity. `mode` chooses which activity
 * field receives the bound interface: 0 for oidcService, 1 for secondService, and any other value
 * for customService. On connect, the binder is turned into an interface. On disconnect, the same
 * field is set to null. Both paths count down the activity's bindLatch, so a thread waiting on it
 * resumes whether the binding succeeded or dropped.
 */
package app.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;
import media.MediaHelper;

/**
 * サービスコネクションインターフェースクラス
 *
 */
public final class OneTimeTokenServiceConnection implements ServiceConnection {
    public final int mode;
    public final OIDCGetOneTimeTokenActivity activity;

    // 切り替え - 0:OIDC, 1:TokenService, それ以外:AuthServiceV2
    public OneTimeTokenServiceConnection(OIDCGetOneTimeTokenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        switch (mode) {
        case 0:
            MediaHelper.warmUp();
            idservice.TokenService tokenService = null;
            int version = idservice.TokenServiceInfo.code;
            // A null binder leaves tokenService null. The latch is still counted down, so the
            // waiter sees a null service.
            if (iBinder != null) {
                IInterface resolvedInterface = iBinder.queryLocalInterface("com.ixvano.android.idmanager.IDimServiceAppOIDCService");
                // When the service runs in this process, queryLocalInterface returns its own
                // implementation. Otherwise the raw binder is wrapped in TokenServiceImpl, which
                // holds it as `remote`.
                if (resolvedInterface != null && resolvedInterface instanceof idservice.TokenService) {
                    tokenService = (idservice.TokenService)resolvedInterface;
                } else {
                    idservice.TokenServiceImpl tokenServiceImpl = new idservice.TokenServiceImpl();
                    tokenServiceImpl.remote = iBinder;
                    tokenService = tokenServiceImpl;
                }
            }
            activity.oidcService = tokenService;
            activity.bindLatch.countDown();
            break;
        case 1:
            MediaHelper.warmUp();
            activity.secondService = idservice.TokenServiceStub.asInterface(iBinder);
            activity.bindLatch.countDown();
            break;
        default:
            MediaHelper.warmUp();
            idservice.AuthServiceV2 customService = null;
            int number = idservice.AuthServiceV2Info.code;
            // Follows the same pattern as mode 0. It uses the local implementation when
            // queryLocalInterface finds an AuthServiceV2, and otherwise wraps the binder in
            // AuthServiceV2Stub.
            if (iBinder != null) {
                IInterface resolvedInterface = iBinder.queryLocalInterface("com.ixvano.android.idmanager.IDimServiceAppServiceCustom");
                if (resolvedInterface != null && resolvedInterface instanceof idservice.AuthServiceV2) {
                    customService = (idservice.AuthServiceV2)resolvedInterface;
                } else {
                    idservice.AuthServiceV2Stub authServiceV2Stub = new idservice.AuthServiceV2Stub();
                    authServiceV2Stub.remote = iBinder;
                    customService = authServiceV2Stub;
                }
            }
            activity.customService = customService;
            activity.bindLatch.countDown();
            break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Counting down here too means a waiter can be released by a disconnect; it then finds the
        // field set to null.
        switch (mode) {
            case 0:
                MediaHelper.warmUp();
                activity.oidcService = null;
                activity.bindLatch.countDown();
                break;
            case 1:
                MediaHelper.warmUp();
                activity.secondService = null;
                activity.bindLatch.countDown();
                break;
            default:
                MediaHelper.warmUp();
                activity.customService = null;
                activity.bindLatch.countDown();
                break;
        }
    }
}
