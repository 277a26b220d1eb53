/*
 * Opens a URL in a Custom Tab and picks which browser package hosts it. It resolves the default
 * handler for an http VIEW intent, lists every app that handles that intent, and keeps only those
 * that also expose a Custom Tabs service. The default handler is used when it supports Custom Tabs
 * and no resolved filter declares both data authorities and data paths; otherwise the first Chrome
 * package from chromePackages that supports Custom Tabs is chosen. Each PackageManager query
 * branches on API level to use the ResolveInfoFlags overloads on Tiramisu and later. When no
 * package qualifies, or the launch throws ActivityNotFoundException, the URL goes to openOtherApp.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import com.google.firebase.messaging.n_2

object CustomTabLauncher {
    /**
     * Order is the preference order: find returns the first entry that supports Custom Tabs, so
     * stable wins over beta and dev when several are installed.
     */
    val chromePackages: List<String> = listOf(
        "com.android.chrome",       // Chrome stable
        "com.chrome.beta",          // Chrome beta
        "com.chrome.dev",           // Chrome dev
        "com.google.android.apps.chrome" // Chrome
    )

    fun openInBrowser(context: Context, url: String) {
        val packageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        // The fixed probe URL only selects apps that handle http links; the url argument plays no
        // part in choosing the browser.
        val defaultViewHandlerInfo: ResolveInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveActivity(
                    activityIntent,
                    PackageManager.ResolveInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.resolveActivity(activityIntent, 0)
            }
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList: List<ResolveInfo>
        resolvedActivityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(
                activityIntent,
                PackageManager.ResolveInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(activityIntent, 0)
        }
        // Filled only with apps that answer ACTION_CUSTOM_TABS_CONNECTION inside their own
        // package; a null resolveService result means that app has no Custom Tabs service.
        val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)
            val serviceInfo: ResolveInfo? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.resolveService(
                        serviceIntent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.resolveService(serviceIntent, 0)
                }
            if (serviceInfo != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        var packageNameToUse: String? = null
        // With no Custom Tabs app at all, packageNameToUse stays null and the URL goes straight to
        // openOtherApp.
        if (packagesSupportingCustomTabs.isNotEmpty()) {
            // Example: the default handler is com.chrome.beta, it supports Custom Tabs and no
            // specialized filter exists, so com.chrome.beta is used; if the default app has no
            // Custom Tabs service, the search falls to chromePackages and may find nothing.
            packageNameToUse = if (defaultViewHandlerPackageName != null &&
                defaultViewHandlerPackageName.isNotEmpty() &&
                packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
            ) {
                // A handler with specific data authorities and paths means the default one is not used.
                val hasSpecializedHandler = try {
                    // GET_RESOLVED_FILTER is needed so each ResolveInfo carries its filter;
                    // without it filter stays null and the check below is always false.
                    val resolveInfos: List<ResolveInfo> =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            context.packageManager.queryIntentActivities(
                                activityIntent,
                                PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER.toLong())
                            )
                        } else {
                            context.packageManager.queryIntentActivities(
                                activityIntent,
                                PackageManager.GET_RESOLVED_FILTER
                            )
                        }
                    resolveInfos.any { info: ResolveInfo ->
                        info.filter != null && info.filter!!.countDataAuthorities() != 0 && info.filter!!
                            .countDataPaths() != 0 &&
                                info.activityInfo != null
                    }
                } catch (e: RuntimeException) {
                    // A RuntimeException from the query counts as no specialized handler, so the
                    // default package is kept.
                    false
                }
                if (hasSpecializedHandler) {
                    // Yields null when no Chrome package supports Custom Tabs, which leads to
                    // openOtherApp.
                    chromePackages.find { pkg: String ->
                        packagesSupportingCustomTabs.contains(
                            pkg
                        )
                    }
                } else {
                    defaultViewHandlerPackageName
                }
            } else {
                chromePackages.find { pkg: String ->
                    packagesSupportingCustomTabs.contains(
                        pkg
                    )
                }
            }
        }

        if (packageNameToUse != null) {
            try {
                val builder = n_2(15)
                (builder.i as Intent)
                    .putExtra(
                        CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE,
                        CustomTabsIntent.SHOW_PAGE_TITLE
                    )
                val customTabsIntent = builder.h()
                // Debug log before launching the custom tab.
                p6.d_2.q(arrayOf<Any>())
                (customTabsIntent.e as Intent).setPackage(packageNameToUse)
                // The launch is pinned to packageNameToUse, so a browser that cannot take it
                // raises ActivityNotFoundException instead of another app opening.
                customTabsIntent.v(context, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                // After logging the stack trace, the URL still opens through openOtherApp rather
                // than failing.
                openOtherApp(context, url)
            }
        } else {
            openOtherApp(context, url)
        }
    }
}
