/*
 * Android service on BaseDownloadService that logs before and after the base onCreate, and exposes
 * downloadHelper as a plain nullable Java field.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.common

import download.DownloadHelper
import logging.Logger
import service.BaseDownloadService

class ALXDownloadService : BaseDownloadService() {

    @JvmField
    var downloadHelper: DownloadHelper? = null

    override fun onCreate() {
        Logger.d("onCreate start")
        super.onCreate()
        Logger.d("onCreate end")
    }

}
