/*
 * Download listener whose idle callback reads the default state, then writes an onIdle debug log.
 */
package app.download

import allox.AlloxHelper
import app.config.defaults.AppDefaults
import app.events.AdMoviePlayer
import app.events.DownloadListener

class IdleDownloadListener : DownloadListener {

    override fun onIdle(downloadManager: AdMoviePlayer) {

        AppDefaults.defaultState
        AlloxHelper.logDebug("onIdle")
    }
}
