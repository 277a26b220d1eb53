/*
 * Static helpers for the authentication screens. They check certificate revocation through the
 * OCSP library and fingerprint and version-check the hard-coded ID manager package. They also
 * probe installed packages, network state and intent resolution, build the web asset path
 * configuration, read streams to text and manage a shared back callback. Several methods catch
 * their own failures and answer with false, null, -1 or a fallback code instead of throwing. The
 * one piece of shared mutable state is the static backCallback: registerBackCallback creates it
 * once and unregisterBackCallback reads it, so the two should be paired on the same activity.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.window.OnBackInvokedDispatcher;

import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.openidconnectsdk.auth.RedirectActivity;

import ocsp.OcspCache;
import ocsp.OcspUtil;
import webview.WebAssetConfig;
import media.MediaHelper;
import util.NamedPair;
import assets.AssetPathHandler;
import assets.PathHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Abstract and holding only static members, so it serves as a holder and cannot be instantiated
 * directly.
 */
public abstract class AppUtils {

    /**
     * Candidate redirect URLs, probed in array order by isRedirectActivityResolvable; the first
     * that resolves to RedirectActivity ends the search.
     */
    public static final String[] rpaplUrls = {"https://rp-app.login.example", "https://rp-app2.login.example"};
    /**
     * Shared by every activity that registers it and created lazily on API 33+ by
     * registerBackCallback; on older releases it stays null, so unregistering does nothing there.
     */
    public static EmptyBackCallback backCallback;

    /**
     * Returns true only when OcspUtil.checkRevocation reports 0 for the given email. Any other
     * code, a null context or null application context, or any of the three OCSP exceptions yields
     * false.
     */
    public static boolean isOcspValid(Context appContext, String userEmail) {
        boolean ocspValidationFailed = false;
        if (appContext == null) {
            MediaHelper.warmUp();
            return false;
        }
        // The application context is used so the cache directory belongs to the application rather
        // than to the calling component.
        Context context = appContext.getApplicationContext();
        if (context == null) {
            MediaHelper.warmUp();
            return false;
        }
        try {
            // The cache directory is assigned only while the OCSP utility is uninitialized, so it
            // must be in place before the first revocation check; later calls leave it as it was
            // set.
            if (!OcspUtil.isInitialized()) {
                OcspCache.cacheDir = context.getCacheDir();
            }
            int result = OcspUtil.checkRevocation(userEmail);
            // Codes 1, 2 and any other nonzero value take separate branches, but all of them fall
            // through to the false return.
            if (result == 0) {
                return true;
            } else if (result == 1) {
                MediaHelper.warmUp();
            } else if (result != 2) {
                MediaHelper.warmUp();
            } else {
                MediaHelper.warmUp();
            }
        } catch (OcspResponseException e) {
            MediaHelper.prime();
        } catch (OcspRequestException e) {
            ocspValidationFailed = true;
            MediaHelper.prime();
        } catch (OcspParameterException e) {
            MediaHelper.prime();
        }
        return false;
    }

    /**
     * Closes the stream and swallows IOException, so cleanup code can call it from a finally block
     * without its own try; null is ignored.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Maps the SHA-256 fingerprint of the ID manager's signing certificates to a code. The first
     * fingerprint gives 1 and the second gives 2; the third defers to the installed version name.
     * No signature, an unknown fingerprint or an unreadable version gives 3. Case is ignored in
     * the comparison, which matters because getIDMgrSignature emits upper-case hex while these
     * constants are lower-case.
     */
    public static int checkIdManagerSignature(Context context) {
        String idmgrSignature = getIDMgrSignature(context);
        if (idmgrSignature != null) {
            if (idmgrSignature.equalsIgnoreCase("32d11f653567d12134eff62dd584d0201531acd2ff56ebe42a4f814bbbe8b4d9")) {
                return 1;
            }
            if (idmgrSignature.equalsIgnoreCase("373725eda6c664b315d892faa35a26f38dd7e89d644775a1f7d4c96c51fbf60e")) {
                return 2;
            }
            if (idmgrSignature.equalsIgnoreCase("183ca68e27a2222fde2d463de7a16da3fcf1da808dfc42de1326c8f63f6194d3")) {
                String version = null;
                if (!TextUtils.isEmpty("com.ixvano.android.idmanager") && context != null) {
                    try {

                        PackageInfo packageInfo;
                        // The lookup uses GET_META_DATA, passed as a flags object on API 33+ and
                        // as the int overload on older releases.
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageInfo = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
                        } else {
                            packageInfo = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.GET_META_DATA);
                        }
                        version = packageInfo.versionName;
                    } catch (Exception e) {
                        MediaHelper.prime();
                    }
                }
                // An empty version, from a failed lookup or a null versionName, returns 3 at once.
                if (!TextUtils.isEmpty(version)) {
                    // The version name is split on literal dots. With fewer than three parts
                    // control leaves these branches and reaches the final return 3. Otherwise the
                    // third part decides: "1.0.3a" and "1.0.30" give 2, while "1.0.12" gives 1.
                    String[] spl = version.split("\\.");
                    if (spl.length < 3) {
                        MediaHelper.warmUp();
                    } else if (!spl[2].startsWith("3")) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 3;
                }
            }
        }
        return 3;
    }


    /**
     * Concatenates the raw bytes of every signing certificate in array order, hashes the whole
     * with SHA-256 and renders the digest as 64 upper-case hex characters. With certificates A and
     * B the hash covers A followed by B, so the order the package manager returns affects the
     * result. Returns null when there are no signatures or hashing fails, and callers treat null
     * as an unknown signer.
     */
    private static String getIDMgrSignature(Context context) {
        Signature[] idMgrSignatures;
        String ret = "";
        try {
            idMgrSignatures = getIdManagerSignatures(context);
            if (idMgrSignatures == null || idMgrSignatures.length == 0) {
                MediaHelper.warmUp();
                return null;
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (Signature signature : idMgrSignatures) {
                stream.write(signature.toByteArray());
            }
            byte[] signatures = stream.toByteArray();

            byte[] sha256 = MessageDigest.getInstance("SHA-256").digest(signatures);
            int length = sha256.length;
            for (int i = 0; i < length; i ++) {
                // "%02X" keeps leading zeros and prints negative bytes as unsigned, so 10 becomes
                // "0A" and -1 becomes "FF". Each of the 32 digest bytes adds exactly two
                // characters.
                ret = (ret + String.format("%02X", sha256[i]));
            }
        } catch (NoSuchAlgorithmException | IOException e) {
            MediaHelper.prime();
            return null;
        }

        return ret;
    }

    /**
     * Returns the method name at fixed index 3 of the current thread's stack trace, which lies a
     * few frames above this method. A stack shallower than four frames would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String currentMethodName() {
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * Looks up the named package with no extra flags. Returns null for a null context, a null
     * name, a missing package manager or any lookup failure, including a package that is not
     * installed.
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String str) {
        currentMethodName();
        PackageInfo packageInfo = null;
        if (context != null && str != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(str, PackageManager.PackageInfoFlags.of(0L));
                    } else {
                        packageInfo = packageManager.getPackageInfo(str, 0);
                    }
                } catch (Exception e) {
                    currentMethodName();
                }
            }
            currentMethodName();
            return packageInfo;
        }
        currentMethodName();
        return packageInfo;
    }

    /**
     * Returns the installed ID manager's version code, using the long form on API 28+ and the int
     * field before that. -1 means a null context or a failed lookup, such as the package not being
     * installed.
     */
    public static long getIdManagerVersionCode(Context context) {
        if (!TextUtils.isEmpty("com.ixvano.android.idmanager") && context != null) {
            try {
                PackageInfo info;
                if (Build.VERSION.SDK_INT >= 33) {
                    info = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
                } else {
                    info = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.GET_META_DATA);
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    return info.getLongVersionCode();
                }
                return (long) info.versionCode;
            } catch (Exception e) {
                MediaHelper.prime();
            }
        }
        return -1;
    }

    /**
     * Reads the extra stored under the fixed key "request" and returns it only if it is an
     * instance of cls, else null. cls only filters; the declared return type stays Serializable.
     * The intent must not be null.
     */
    public static Serializable getSerializableExtraOf(Intent intent, Class<?> cls) {
        Serializable serializableExtra = intent.getSerializableExtra("request");
        if (serializableExtra == null || !cls.isInstance(serializableExtra)) {
            return null;
        }
        return (Serializable) cls.cast(serializableExtra);
    }

    /**
     * Returns the ID manager's signing certificates, or null when the package is absent, has none,
     * or the lookup throws. Below API 28 it reads the legacy signatures field. From 28 it asks for
     * signing certificates and reads the signers of the current APK contents.
     */
    public static Signature[] getIdManagerSignatures(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.GET_SIGNATURES);
                if (!(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0)) {
                    return packageInfo.signatures;
                }
            } else {
                PackageInfo packageInfo2;

                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo2 = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
                } else {
                    packageInfo2 = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", PackageManager.GET_SIGNING_CERTIFICATES);
                }
                // Without signing info there is nothing to fingerprint, so null is returned and
                // getIDMgrSignature reports null in turn.
                if (packageInfo2 == null || packageInfo2.signingInfo == null) {
                    return null;
                }
                Signature[] apkContentsSigners = packageInfo2.signingInfo.getApkContentsSigners();
                if (!(apkContentsSigners == null || apkContentsSigners.length <= 0)) {
                    return apkContentsSigners;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MediaHelper.prime();
        } catch (Exception e) {
            MediaHelper.prime();
        }
        return null;
    }

    /**
     * Builds a web asset configuration with one route: paths under "/assets/" are served by an
     * AssetPathHandler bound to the activity. Each name/handler pair becomes one PathHandler, so
     * adding a route means adding another pair to handlerList.
     */
    public static WebAssetConfig createAssetLoaderHandler(Activity activity) {
        WebAssetConfig assetConfig;
        currentMethodName();
        ArrayList<NamedPair<String, AssetPathHandler>> handlerList = new ArrayList<>();
        AssetPathHandler assetPathHandler = new AssetPathHandler(activity);
        handlerList.add(new NamedPair<>("/assets/", assetPathHandler));

        List<PathHandler> pathHandlerList = new ArrayList<>();
        for (NamedPair<String, AssetPathHandler> pair : handlerList) {
            PathHandler pathHandler = new PathHandler(pair.first, pair.second);
            pathHandlerList.add(pathHandler);
        }
        assetConfig = new WebAssetConfig(pathHandlerList);
        currentMethodName();
        return assetConfig;
    }


    /**
     * Reports whether the active network is usable. On API 29+ the active network's capabilities
     * must include capability 12. Earlier releases rely on NetworkInfo.isConnected. Null
     * capabilities or null network info give false.
     */
    public static boolean isNetworkAvailable(OidcAuthActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= 29) {
            if (connectivityManager == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
                return false;
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries each redirect URL as a VIEW intent limited to default-category activities. Returns
     * true as soon as the best match is RedirectActivity, compared by class name. A URL whose best
     * match is another activity, or that resolves to nothing, does not count.
     */
    public static boolean isRedirectActivityResolvable(OidcAuthActivity observerAuth) {
        currentMethodName();
        boolean z = false;
        for (int i = 0; i < rpaplUrls.length; i++) {
            String str = rpaplUrls[i];
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            ResolveInfo resolveInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                resolveInfo = observerAuth.getPackageManager().resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
            } else {
                resolveInfo = observerAuth.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            }
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                if (RedirectActivity.class.getName().equals(resolveInfo.activityInfo.name)) {
                    z = true;
                    break;
                }
            }
        }
        currentMethodName();
        return z;
    }

    /**
     * Returns true only if the hard-coded package is installed, its major version is at least 52,
     * and its application is enabled. Any exception inside the try, including a missing package,
     * ends in false.
     */
    public static boolean isChromeEnabled(OidcAuthActivity activity) {
        PackageManager packageManager;

        packageManager = activity.getPackageManager();

        if (packageManager != null) {
            try {
                PackageInfo packageInfo;

                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo = packageManager.getPackageInfo("com.android.chrome", PackageManager.PackageInfoFlags.of(0));
                } else {
                    packageInfo = packageManager.getPackageInfo("com.android.chrome", 0);
                }
                if (packageInfo != null) {
                    String version = packageInfo.versionName;
                    if (version != null) {
                        // The major version is the text before the first dot, so "52.0.2743" gives
                        // 52. A version with no dot makes substring throw, and a non-numeric
                        // prefix makes parseInt throw; both are caught and give false.
                        if (Integer.parseInt(version.substring(0, version.indexOf("."))) >= 52) {
                            if (packageInfo.applicationInfo != null) {
                                boolean enabled = packageInfo.applicationInfo.enabled;
                                if (enabled) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Decodes the whole stream with the platform default charset, reading 1024 characters at a
     * time until read returns -1. The stream is left open, so the caller still owns it. A null
     * stream is rejected with an IOException rather than a NullPointerException.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        String contentsString;
        if (inputStream == null) {
            throw new IOException("Input stream must not be null");
        }
        Reader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader in = new BufferedReader(inputStreamReader);
        char[] buf = new char[1024];
        StringBuilder builder = new StringBuilder();
        while (true) {
            int amt = in.read(buf);
            if (amt == -1) {
                contentsString = builder.toString();
                break;
            }
            builder.append(buf, 0, amt);
        }
        return contentsString;
    }

    /**
     * On API 33+ registers the shared callback at default priority, creating it on first use. The
     * same instance serves every activity, so unregisterBackCallback can later find and remove it.
     * Does nothing on older releases.
     */
    public static void registerBackCallback(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            EmptyBackCallback emptyBackCallback = backCallback;
            if (emptyBackCallback == null) {
                backCallback = new EmptyBackCallback();
            }

            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            dispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    backCallback);
        }
    }

    /**
     * Removes the shared callback from this activity's dispatcher on API 33+. Below 33, or when no
     * callback was ever created, nothing happens.
     */
    public static void unregisterBackCallback(Activity activity) {
        EmptyBackCallback emptyBackCallback;
        if (Build.VERSION.SDK_INT >= 33) {
            emptyBackCallback = backCallback;
        } else {
            emptyBackCallback = null;
        }
        if (emptyBackCallback != null) {
            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            dispatcher.unregisterOnBackInvokedCallback(backCallback);
        }
    }

    public static void formatTimestamp(Date date) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(date);
    }

}
