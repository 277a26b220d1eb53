/*
 * Builds the DeviceInfo sent with ad requests. It collects the user agent, advertising id, package
 * name, app version, SIM operator and a numeric connection type. The advertising id and the
 * version lookups catch their own failures and fall back to a fixed id string or "".
 */
package device

import ad.response.DeviceInfo
import adid.AdIdProvider
import allox.AlloxHelper
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.internal.measurement.h4_2

internal class DeviceInfoCollector(private val context: Context) {

    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private val packageManager: PackageManager = context.packageManager

    fun collectRequestInfo(): DeviceInfo {
        val defaultUserAgent = System.getProperty("http.agent") ?: ""
        // Reads the user agent from h4_2.S under "alx_user_agent", with the system http.agent as
        // the default. It ends up "" when both are absent.
        val userAgent = h4_2.S.getString("alx_user_agent", defaultUserAgent) ?: ""
        val advertiserId = try {

            val adIdInfo = AdIdProvider.getAdIdInfo(context)
            // The elvis binds to the else branch only. So the fixed id string is used when
            // limit-ad-tracking is on or when the id is null.
            if (adIdInfo.isLimitAdTrackingEnabled) "00000000-0000-0000-0000-000000000000" else adIdInfo.id
                ?: "00000000-0000-0000-0000-000000000000"

        } catch (e: Exception) {

            // Any Exception from AdIdProvider is logged and replaced with the same fixed id.
            AlloxHelper.logError(
                message = "getAdID Error",
                e = e,
            )

            "00000000-0000-0000-0000-000000000000"
        }

        val bundleId = context.packageName

        val appVersion = try {
            // From API 33 on, the PackageInfoFlags overload is used, and older releases take the
            // deprecated int form. Both request no extra flags.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    context.packageName, PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION") packageManager.getPackageInfo(context.packageName, 0)
            }
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

        // getSimOperator gives the MCC followed by the MNC digits, or "" when no SIM operator is
        // available.
        val mcc: String = telephonyManager.simOperator

        // Codes are 2 for Wi-Fi, 1 for Ethernet, 3 for cellular and 0 for no network or any other
        // type.
        val connectionType: Int = run {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.Q..Int.MAX_VALUE -> {
                    val network = cm.activeNetwork ?: return@run 0
                    val caps = cm.getNetworkCapabilities(network) ?: return@run 0
                    // Checks run in order, so a network reporting both Wi-Fi and cellular
                    // transports yields 2.
                    when {
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
                        else -> 0
                    }
                }

                else -> {
                    // Before Q, the deprecated NetworkInfo type is used. A null active network
                    // gives 0.
                    @Suppress("DEPRECATION") cm.activeNetworkInfo?.let { info ->
                        when (info.type) {
                            ConnectivityManager.TYPE_MOBILE -> 3
                            ConnectivityManager.TYPE_WIFI -> 2
                            ConnectivityManager.TYPE_ETHERNET -> 1
                            else -> 0
                        }
                    } ?: 0
                }
            }
        }

        return DeviceInfo(
            connectionType = connectionType,
            userAgent = userAgent,
            advertiserId = advertiserId,
            mcc = mcc,
            appVersion = appVersion,
            bundleId = bundleId,
        )
    }
}
