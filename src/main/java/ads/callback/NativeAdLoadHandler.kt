package ads.callback

import ad.LoadAdResponse
import ads.nativelayout.AdRenderer
import android.content.Context
import app.callback.AdLoadHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The handler of a native ad request: the ad manager calls it with (context, the delivered ad's
 * renderer or null, the error or null). It resumes the waiting load exactly once, with the rendered
 * response or a failure.
 */
class NativeAdLoadHandler(
    val kind: Int,
    val context: Context,
    val continuation: Continuation<Result<LoadAdResponse>>,
) : AdLoadHandler {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val adRenderer = arg2 as AdRenderer?
        val throwable = arg3 as Throwable?
        if (adRenderer != null) {
            // A failure while rendering resumes with that failure, so the caller never waits forever.
            try {
                val renderedAd = adRenderer.renderAd(context)
                continuation.resume(Result.success(LoadAdResponse(renderedAd.first, adRenderer, adRenderer.isPlatformFacebook)))
            } catch (ex: Exception) {
                continuation.resume(Result.failure(ex))
            }
        } else {
            continuation.resume(Result.failure(throwable ?: Exception("loadAd failed")))
        }
        return Unit
    }
}
