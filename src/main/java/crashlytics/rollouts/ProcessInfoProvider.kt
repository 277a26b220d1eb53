/*
 * Describes the app's running processes using ActivityManager and finds the entry for the calling
 * process. Only processes with the app's uid are kept. The one whose name matches the
 * application's configured process name is flagged as default. When the current pid is not in that
 * list, a fallback entry is built from the platform's own process-name APIs, depending on the API
 * level.
 */
package crashlytics.rollouts

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.support.ProcessInfo
import app.support.ProcessInfoBuilder
import app.support.ProcessInfoValue

/** Retrieves information about the current process. */
object ProcessInfoProvider {
    @JvmStatic
    fun getRunningProcesses(context: Context): List<ProcessInfoValue> {
        val uid = context.applicationInfo.uid
        val androidAppProcessUid = uid
        val currentProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result instead of a
        // failure.
        val activityManagerOrEmpty = activityManager?.runningAppProcesses ?: emptyList()

        return activityManagerOrEmpty
            .filterNotNull()
            .filter { it.uid == androidAppProcessUid }
            .map {
                processName ->
                ProcessInfoBuilder()
                    .setProcessName(processName.processName)
                    .setPid(processName.pid)
                    .setImportance(processName.importance)
                    .setDefaultProcess(processName.processName == currentProcessName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessInfo {
        val processId = Process.myPid()
        // The pid is matched against the list first. The run block below is reached only when no
        // entry has the current pid.
        return getRunningProcesses(context)
            .find { it.pid == processId }
            ?: run {
                val processName =
                    when {
                        Build.VERSION.SDK_INT > 33 -> {
                            Process.myProcessName()!!
                        }
                        // Below API 28, Application.getProcessName does not exist, so the name is
                        // left empty.
                        Build.VERSION.SDK_INT < 28 -> {
                            ""
                        }
                        else -> {
                            Application.getProcessName() ?: ""
                        }
                    }
                // The fallback always has importance 0 and is never marked as the default process.
                ProcessInfo.create(processName, processId, 0, false)
            }
    }
}
