/*
 * Video caching service built on BaseDownloadService; onCreate only wraps the base class setup in
 * debug log lines before and after, so all download behaviour comes from the base class.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.common

import download.BaseDownloadService
import log.LogUtil
import logger.Logger
import logger.LoggerProvider
import service.ServiceHelper

/**
 *
 * ALX動画キャッシュサービスクラス
 */
class ALXDownloadService : BaseDownloadService() {

    /**
     * Service用Helperクラス
     */
    private var serviceHelper: ServiceHelper? = null

    /**
     * onCreateコールバック
     *
     */
    override fun onCreate() {
        val longPressLogger: Logger = LoggerProvider.instance
        LogUtil.debug("onCreate start")
        super.onCreate()
        LogUtil.debug("onCreate end")
    }
}
