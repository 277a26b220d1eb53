package app.ocsp

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixvano.android.ocsplib.exception.OcspParameterException
import com.ixvano.android.ocsplib.exception.OcspRequestException
import com.ixvano.android.ocsplib.exception.OcspResponseException
import ocsp.OcspCache
import ocsp.OcspUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate

class OcspChecker(context: Context) {
    companion object {
        @Throws(IOException::class)
        fun openHttpConnection(url: URL): HttpURLConnection {
            // Firebase Performanceで計測できるようにラップする
            val connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            return connection.apply {
                // Connecting and reading each give up after five seconds.
                connectTimeout = OcspUtil.CONNECT_TIMEOUT
                readTimeout = OcspUtil.READ_TIMEOUT
                // Redirects are not followed, so a redirect response reaches the caller unchanged.
                instanceFollowRedirects = false
            }
        }
    }

    init {
        // The cache directory is set only while OcspUtil is not yet initialized.
        if (!OcspUtil.isInitialized()) {
            // Use application cache directory
            OcspCache.cacheDir = context.cacheDir
        }
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Verify server certificate chain.
     * certificates should include the root cert at the near the end. The server cert is included
     * at the head of the chain and issuer certificate follows. The last cert should be the root
     * cert (CA).
     *
     * returns true if there is no active network or all the certificates are valid;
     * otherwise, false.
     *
     * If this method returns true, caller can create a TLS connection for now and later should
     * verify that the certificate maps the peer hostname correctly.
     **/
    @Throws(OcspParameterException::class, OcspRequestException::class, OcspResponseException::class)
    fun verifyCertificates(domainName: String, certificates: List<Certificate>): Boolean {
        // Any capabilities on the active network count as connected; a null network or null
        // capabilities means offline.
        val isConnected =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { true } ?: false
        // With no network the chain passes unchecked; otherwise only a zero result from
        // verifyCertificateChain passes.
        return !isConnected || OcspUtil.verifyCertificateChain(certificates.toTypedArray()) == 0
    }
}
