/*
 * Adds request headers to each OkHttp call, checks the server certificate chain with OcspChecker,
 * and turns status codes and I/O failures into the app's own exceptions. addRequestHeaders builds
 * the outgoing request first. intercept then sends it, verifies the certificates and returns the
 * response only when the status is 200. Every failure path except a certificate failure clears
 * ConnectionPoolHolder before throwing. Exceptions not matched by a narrower catch become
 * BadApiResponseException.
 */
package app.network

import app.ocsp.OcspChecker
import app.dispatch2.ConnectionPoolHolder
import app.activitystack2.Repository
import com.ixvano.android.dmenunews.domain.common.throwable.BadApiResponseException
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttpのインターセプタ
 */
class NetworkInterceptor(
    private val applicationLaunchInfoRepository: Repository,
    private val certificateValidator: OcspChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // Headers are added before the call proceeds, so the certificate check below uses the
            // host of the request as it was sent.
            val request = addRequestHeaders(chain.request()).build()
            val response = chain.proceed(request)

            // The check runs only when a handshake exists. A failed check throws
            // CertificateException, which is rethrown without clearing the connection pool.
            response.handshake?.peerCertificates?.let {
                if ( !certificateValidator.verifyCertificates(request.url.host, it) ) {
                    response.close()
                    throw CertificateException()
                }
            }
            when (response.code) {
                HttpURLConnection.HTTP_OK -> {
                    // A null body on a 200 throws IllegalStateException, which the generic catch
                    // at the end turns into BadApiResponseException.
                    checkNotNull(response.body)
                    response
                }
                else -> {
                    when (response.code) {
                        in HttpURLConnection.HTTP_BAD_REQUEST until HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                            val responseCode = response.code
                            response.body?.close()
                            throw NetworkErrorException(1, null, responseCode)
                        }
                        else -> {
                            response.body?.close()
                            // This throw is inside the try, so the final catch handles it: it
                            // clears the pool and throws a new BadApiResponseException.
                            throw BadApiResponseException()
                        }
                    }
                }
            }
        } catch (ex: UnknownHostException) {
            ConnectionPoolHolder.clear()
            throw NetworkErrorException(7, null, null)
        } catch (ex: SocketTimeoutException) {
            ConnectionPoolHolder.clear()
            throw NetworkErrorException(7, null, null)
        } catch (ex: NetworkErrorException) {
            ConnectionPoolHolder.clear()
            throw ex
        } catch (ex: CertificateException) {
            throw ex
        } catch (ex: Exception) {
            ConnectionPoolHolder.clear()
            ex.printStackTrace()
            throw BadApiResponseException()
        }
    }

    /**
     * リクエストヘッダを追加する
     */
    private fun addRequestHeaders(
        request: Request
    ): Request.Builder {
        val builder = request.newBuilder()

        val requestUrl = request.url.toString()
        // 指定サービス宛てのリクエストにはRefererのみ付与する
        if (requestUrl.startsWith("https://service.example")) {
            builder.addHeader("Referer", "https://app.example/")
            return builder
        }
        // それ以外のリクエストにはアプリのインストール日付を付与する
        val headerInstalledDate = runBlocking {
            applicationLaunchInfoRepository.getInstalledDate()
        }
        builder.url(requestUrl)
            .addHeader("X-Installed-Date", headerInstalledDate)
        return builder
    }

}
