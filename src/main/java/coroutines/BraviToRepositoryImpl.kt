/*
 * Loads one image recommendation into a shared state flow and reports impression and click events
 * back to the data source, each through the same retry loop. fetchBraviTo checks the login flag
 * first, then calls getBraviTo up to three times, maps the first item and its first content into a
 * LoadedImage, and publishes it or Empty on result. sendImpression and sendClick run the same loop
 * against registerDisplayResult and registerOperate and return a Result instead of writing result.
 * In all three, certificate and common errors stop retrying at once, and cancellation is always
 * rethrown.
 */
package coroutines

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvano.android.dmenunews.data.bravito.datasource.BraviToApiException
import com.ixvano.android.dmenunews.data.bravito.datasource.BraviToDataSource
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import app.imageload.ImageLoadState
import app.imageload.LoadedImage
import app.imageload.MetaData
import app.bravito.repository.BraviToRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException
import logging.LogHolder
import ss.DAccountAuthRepository

/**
 * Implements BraviToRepository on top of the injected data source and auth repository; result is
 * its only state.
 */
class BraviToRepositoryImpl(
    private val braviToDataSource: BraviToDataSource,
    private val authRepository: DAccountAuthRepository
) : BraviToRepository {
    /**
     * Exposed as a read-only StateFlow but built as a MutableStateFlow, which is why the methods
     * can cast it back and write to it; it starts at Idle.
     */
    override val result: StateFlow<ImageLoadState> =
        MutableStateFlow<ImageLoadState>(ImageLoadState.Idle)

    override suspend fun fetchBraviTo() {
        // Suspends until the session cookie reader emits, then uses that first value as the login
        // flag.
        val isLoggedIn = authRepository.sessionCookieReader.first()
        // Without a session no request is made and the state goes straight to Empty.
        if (!isLoggedIn) {
            (result as MutableStateFlow).value = ImageLoadState.Empty
            return
        }

        (result as MutableStateFlow).value = ImageLoadState.Idle
        // Idle is written just above, so an earlier image is cleared while this fetch runs; the
        // try ends by writing a LoadedImage or Empty unless the coroutine is cancelled.
        try {
            // Up to three attempts; certificate and common errors abort at once
            val maxRetry = 3
            var retry = 0
            // Holds the last retryable failure so its message can go into the
            // NetworkErrorException thrown once attempts run out.
            var error: Throwable? = null
            while (true) {
                val res = braviToDataSource.getBraviTo()
                // A successful Result must still carry status "ok", compared ignoring case so "OK"
                // passes; any other status is thrown as InvalidStatus and handled by the first
                // catch below.
                if (res.isSuccess) {
                    val data = res.getOrThrow()
                    if (!data.status.equals("ok", ignoreCase = true)) {
                        throw BraviToApiException.InvalidStatus(
                            status = data.status,
                            errorId = data.errorId,
                            errorCause = data.errorCause
                        )
                    }

                    // Only the first item and its first content are used; if either list is null
                    // or empty the state becomes Empty rather than an error.
                    val item = data.items?.firstOrNull()
                    val content = item?.contents?.firstOrNull()
                    if (item != null && content != null) {
                        // Missing groupId and frameId become empty strings; the other fields are
                        // copied as given.
                        val meta = MetaData(
                            recommendResponseId = item.recommendResponseId,
                            groupId = item.groupId.orEmpty(),
                            recommendOrder = content.recommendOrder,
                            start = item.start,
                            cid = content.cid,
                            recommendMethodId = content.recommendMethodId,
                            serviceId = content.serviceId,
                            mediaId = content.mediaId,
                            frameId = item.frameId.orEmpty()
                        )

                        val loadedImage = LoadedImage(
                            imageUrl = content.picURL1,
                            clickUrl = content.pageURL1,
                            metaData = meta
                        )
                        loadedImage.toString()
                        LogHolder.logger.logError()

                        (result as MutableStateFlow).value = loadedImage
                    } else {
                        (result as MutableStateFlow).value = ImageLoadState.Empty
                    }

                    // Returning here ends the loop after the first successful call, whether or not
                    // it had content.
                    return
                } else {
                    // CertificateException and CommonError are rethrown so they skip the remaining
                    // attempts; any other failure is kept in error and the loop tries again.
                    res.exceptionOrNull()?.let {
                        when (it) {
                            is CertificateException -> throw it
                            is CommonError -> throw it
                            else -> error = it
                        }
                    }
                }

                // With maxRetry 3 the check sees retry 0 and 1 and continues, then sees 2 after
                // the third failed call and throws, so getBraviTo runs at most three times.
                if (retry >= maxRetry - 1) {
                    throw NetworkErrorException(
                        6,
                        "Repeat Api called detail=${error?.message}",
                        null
                    )
                }

                retry++
            }
        } catch (e: BraviToApiException.InvalidStatus) {
            LogHolder.logger.logTrace()
            // Attaches the status details from toErrorInfo as custom keys before recording the
            // exception.
            FirebaseCrashlytics.getInstance().apply { setCustomKeys(e.toErrorInfo()) }.recordException(e)
            (result as MutableStateFlow).value = ImageLoadState.Empty
        } catch (e: NetworkErrorException) {
            // Network failures are only reported to Crashlytics when they carry an error code; the
            // state becomes Empty either way.
            if (e.errorCode != null) {
                LogHolder.logger.logTrace()
                FirebaseCrashlytics.getInstance().apply { setCustomKeys(buildErrorLog(e)) }.recordException(e)
            }
            (result as MutableStateFlow).value = ImageLoadState.Empty
        } catch (e: CancellationException) {
            // Caught before the general Exception clause so coroutine cancellation propagates
            // instead of being turned into Empty.
            throw e
        } catch (_: Exception) {
            // Any other exception, including rethrown certificate and common errors that match no
            // earlier clause, ends in Empty.
            LogHolder.logger.flushAll()
            (result as MutableStateFlow).value = ImageLoadState.Empty
        }
    }

    /**
     * Uses the same three-attempt rule as fetchBraviTo. Failures come back as Result.failure
     * instead of being thrown.
     */
    override suspend fun sendImpression(metaData: MetaData): Result<Unit> {
        try {
            metaData.toString()
            LogHolder.logger.logError()
            val maxRetry = 3
            var retry = 0
            var error: Throwable? = null
            while (true) {
                // A single successful registration returns at once; no state flow is touched by
                // this method.
                val res = braviToDataSource.registerDisplayResult(metaData)
                if (res.isSuccess) {
                    return Result.success(Unit)
                } else {
                    res.exceptionOrNull()?.let {
                        when (it) {
                            is CertificateException -> throw it
                            is CommonError -> throw it
                            else -> error = it
                        }
                    }
                }

                if (retry >= maxRetry - 1) {
                    throw NetworkErrorException(
                        6,
                        "Repeat Api called detail=${error?.message}",
                        null
                    )
                }

                retry++
            }
        } catch (e: BraviToApiException.InvalidStatus) {
            LogHolder.logger.flushAll()
            FirebaseCrashlytics.getInstance().apply { setCustomKeys(e.toErrorInfo()) }.recordException(e)
            return Result.failure(e)
        } catch (e: NetworkErrorException) {
            // As in fetchBraviTo, only failures carrying an error code are recorded, but the
            // failure is returned to the caller in both cases.
            if (e.errorCode != null) {
                LogHolder.logger.logTrace()
                FirebaseCrashlytics.getInstance().apply { setCustomKeys(buildErrorLog(e)) }.recordException(e)
            }
            return Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrown rather than wrapped in Result.failure, so cancelling the caller's coroutine
            // still cancels it.
            throw e
        } catch (e: Exception) {
            LogHolder.logger.flushAll()
            return Result.failure(e)
        }
    }

    /**
     * Same retry loop and error handling as sendImpression, but reports a click through
     * registerOperate; failures come back as Result.failure instead of being thrown.
     */
    override suspend fun sendClick(metaData: MetaData): Result<Unit> {
        try {
            metaData.toString()
            LogHolder.logger.logError()
            val maxRetry = 3
            var retry = 0
            var error: Throwable? = null
            while (true) {
                val res = braviToDataSource.registerOperate(metaData)
                if (res.isSuccess) {
                    return Result.success(Unit)
                } else {
                    res.exceptionOrNull()?.let {
                        when (it) {
                            is CertificateException -> throw it
                            is CommonError -> throw it
                            else -> error = it
                        }
                    }
                }

                // The third failed registerOperate call ends the loop here, exactly as in the
                // other two methods.
                if (retry >= maxRetry - 1) {
                    throw NetworkErrorException(
                        6,
                        "Repeat Api called detail=${error?.message}",
                        null
                    )
                }

                retry++
            }
        } catch (e: BraviToApiException.InvalidStatus) {
            LogHolder.logger.flushAll()
            FirebaseCrashlytics.getInstance().apply { setCustomKeys(e.toErrorInfo()) }.recordException(e)
            return Result.failure(e)
        } catch (e: NetworkErrorException) {
            if (e.errorCode != null) {
                LogHolder.logger.logTrace()
                FirebaseCrashlytics.getInstance().apply { setCustomKeys(buildErrorLog(e)) }.recordException(e)
            }
            return Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogHolder.logger.flushAll()
            return Result.failure(e)
        }
    }

    /**
     * Builds the Crashlytics keys for a network failure: the error code as text plus the message,
     * or an empty string when the message is null; callers only reach it after checking errorCode
     * is non-null.
     */
    private fun buildErrorLog(e: NetworkErrorException): CustomKeysAndValues {
        val builder = CustomKeysAndValues.Builder()
        builder.putString("errorId", e.errorCode.toString())
        builder.putString("message", e.message ?: "")
        return builder.build()
    }
}
