/*
 * Entry point for ad requests. The companion checks that the interactor is set, logs the request,
 * and passes the context, tracker, parameter and handler to BaseDecoder.startThread inside a
 * DispatchLambda. If the interactor is missing, the handler gets an ALXSdkException with the
 * placement and transaction IDs at once, and nothing is started. The lock and the cache built with
 * 8 are shared companion state.
 */
package ads.nativelayout

import ads.timing.ResponseTimeTracker
import android.content.Context
import app.callback.AdLoadHandler
import app.core2.BaseDecoder
import app.coroutines.DispatchLambda
import cache.ResponseCache
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import interactors.AdInteractor
import java.util.concurrent.locks.ReentrantLock
import allox.AlloxHelper as AdLogger

abstract class AdLoader {

    companion object {
        lateinit var interactor: AdInteractor
        val lock = ReentrantLock()
        var responseCache = ResponseCache(8)

        fun loadAd(
            activityContext: Context,
            requestContext: ResponseTimeTracker,
            requestParam: y3_2,
            handler: AdLoadHandler
        ) {
            // isInitialized is the only way to test a lateinit property without it throwing
            // UninitializedPropertyAccessException.
            if (!::interactor.isInitialized) {
                val error = "Setup is incomplete."
                val cause = null
                AdLogger.logError(error, cause)
                handler.invoke(activityContext, cause, ALXSdkException(requestContext.placementId, requestContext.transactionId, error))
                return
            }

            val message = "request ${requestContext.requestType.name} ad. (pid:${requestContext.placementId}, tid:${requestContext.transactionId})"
            AdLogger.logInfo(message)

            BaseDecoder.startThread(DispatchLambda(activityContext, requestContext, requestParam, handler, 11))
        }
    }
}
