/*
 * Checks OcspChecker, the graph's OkHttpClient and OcspRequestThread against certificates issued
 * here with Bouncy Castle and an OCSP responder served by a local HttpServer. The responder
 * answers each request from revokedSerials and signs with responderKey, and every hit increments
 * requests. Tests therefore set these fields before calling and count requests afterwards. setUp
 * installs the test root into the static OcspUtil key store and alias map, and tearDown clears
 * them, so each test starts with the same single trusted root.
 */
package app.ocsp

import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.ocsplib.exception.OcspResponseException
import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import callback.OcspCallbackHolder
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import ocsp.OcspRequestThread
import ocsp.OcspResultHolder
import ocsp.OcspUtil
import org.bouncycastle.asn1.x509.AccessDescription
import org.bouncycastle.asn1.x509.AuthorityInformationAccess
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.CRLReason
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder
import org.bouncycastle.cert.ocsp.CertificateID
import org.bouncycastle.cert.ocsp.CertificateStatus
import org.bouncycastle.cert.ocsp.OCSPReq
import org.bouncycastle.cert.ocsp.OCSPReqBuilder
import org.bouncycastle.cert.ocsp.OCSPRespBuilder
import org.bouncycastle.cert.ocsp.RespID
import org.bouncycastle.cert.ocsp.RevokedStatus
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date

/** OCSP check of a chain made here, against a responder run here; the app's API client runs it on each TLS call. */
@RunWith(RobolectricTestRunner::class)
class OcspCheckerTest {
    private val rootKey = newKey()
    /**
     * Self-signed with serial 1 and no OCSP URL, so cert() marks it as a CA.
     */
    private val root = cert("CN=Test Root", "CN=Test Root", rootKey, rootKey, 1, null)
    private val revokedSerials = mutableSetOf<BigInteger>()
    /**
     * Defaults to the root key, which issued every leaf; a test replaces it to make responses fail
     * verification.
     */
    private var responderKey: KeyPair = rootKey
    /**
     * Counts responder hits from both GET and POST, but not the redirect hop.
     */
    private var requests = 0
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ocsp") { exchange ->
            requests++
            // GET carries the request in the path; the POST retry carries it as the body.
            val request = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes()
            else Base64.getDecoder().decode(URLDecoder.decode(exchange.requestURI.rawPath.substringAfter("/ocsp/"), "UTF-8"))
            // Either way the body is a DER request, answered from the fields' values at that
            // moment.
            val body = respond(OCSPReq(request))
            exchange.responseHeaders.add("Content-Type", "application/ocsp-response")
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The device's trusted roots: the test root only.
        OcspUtil.jKeyStore = KeyStore.getInstance("PKCS12").apply {
            // load(null, null) creates an empty key store.
            load(null, null)
            setCertificateEntry("root", root)
        }
        // Maps the root's subject name to the alias under which it was stored.
        OcspUtil.caAliases = hashMapOf<Any, Any>(root.subjectX500Principal.name to "root")
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Static fields are cleared so no later test sees this root.
        OcspUtil.caAliases = null
        OcspUtil.jKeyStore = null
    }

    @Test
    fun goodChainPassesAndRevokedChainFailsWithResultCached() {
        val checker = OcspChecker(ApplicationProvider.getApplicationContext())
        // Each leaf carries the responder URL in its authority information access extension.
        // Serials 10 and 11 differ, so only the second is revoked.
        val good = cert("CN=good.example", "CN=Test Root", newKey(), rootKey, 10, ocspUrl())
        val revoked = cert("CN=revoked.example", "CN=Test Root", newKey(), rootKey, 11, ocspUrl())
        revokedSerials += revoked.serialNumber

        assertTrue(checker.verifyCertificates("good.example", listOf(good)))
        // Revocation yields false rather than an exception.
        assertFalse(checker.verifyCertificates("revoked.example", listOf(revoked)))
        // One request per certificate.
        assertEquals(2, requests)
        // Both answers are cached until nextUpdate: no further request is sent.
        assertTrue(checker.verifyCertificates("good.example", listOf(good)))
        assertFalse(checker.verifyCertificates("revoked.example", listOf(revoked)))
        assertEquals(2, requests)
    }

    @Test
    fun responseSignedByAnotherKeyIsRejectedAfterPostRetry() {
        val checker = OcspChecker(ApplicationProvider.getApplicationContext())
        // The responder now signs with a key the root does not certify, so its responses cannot be
        // verified.
        responderKey = newKey()
        val leaf = cert("CN=forged.example", "CN=Test Root", newKey(), rootKey, 12, ocspUrl())
        // A bad signature throws instead of returning false.
        assertThrows(OcspResponseException::class.java) { checker.verifyCertificates("forged.example", listOf(leaf)) }
        // The failed GET is retried once as POST, which fails as well.
        assertEquals(2, requests)
    }

    @Test
    fun apiCallToAHostWithARevokedCertificateFails() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        val graphClient = (app.generatedComponent() as ServiceGraph).okHttpClientProvider.get() as OkHttpClient
        val leafKey = newKey()
        // The subject name equals the host called below, although the hostname verifier accepts
        // any host anyway.
        val leaf = cert("CN=127.0.0.1", "CN=Test Root", leafKey, rootKey, 13, ocspUrl())
        revokedSerials += leaf.serialNumber
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            // The server presents the leaf with the root behind it; the same empty password
            // unlocks the key in the key manager.
            setKeyEntry("leaf", leafKey.private, CharArray(0), arrayOf(leaf, root))
        }
        val tls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, CharArray(0)) }.keyManagers, null, null)
        }
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { it.sendResponseHeaders(HttpURLConnection.HTTP_OK, 2); it.responseBody.use { out -> out.write("{}".toByteArray()) } }
            start()
        }
        // Trusting the test root lets the handshake's path validation pass, so the failure
        // asserted below comes from the revoked OCSP status.
        val trust = TrustManagerFactory.getInstance("PKIX").apply { init(OcspUtil.jKeyStore) }.trustManagers[0] as X509TrustManager
        // newBuilder keeps the graph client's configuration and replaces only the socket factory
        // and the hostname check.
        val client = graphClient.newBuilder()
            .sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory, trust)
            .hostnameVerifier { _, _ -> true }
            .build()
        try {
            // The app's CertificateException type, not the one from java.security.cert.
            assertThrows(CertificateException::class.java) {
                client.newCall(Request.Builder().url("https://127.0.0.1:${https.address.port}/").build()).execute()
            }
        } finally {
            // Stops the HTTPS server even when the assertion fails.
            https.stop(0)
        }
    }

    @Test
    fun redirectToAnotherResponderIsFollowed() {
        val redirector = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path answers 302 to the responder URL with no body, signalled by length -1.
            createContext("/") { it.responseHeaders.add("Location", ocspUrl()); it.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_TEMP, -1); it.close() }
            start()
        }
        // A SHA-1 certificate ID for serial 10 under the root, so the responder's issuer check
        // passes.
        val id = CertificateID(JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1), X509CertificateHolder(root.encoded), BigInteger.TEN)
        // The thread below is built with id -1, the key this holder is registered under.
        val holder = OcspResultHolder().apply { state = 1 }
        OcspUtil.PENDING_REQUESTS.put(-1, holder)
        try {
            // run() executes on the test thread, so the holder is filled when it returns.
            OcspRequestThread(-1, OCSPReqBuilder().addRequest(id).build(), URL("http://127.0.0.1:${redirector.address.port}/old"),
                InetAddress.getByName("127.0.0.1"), false, OcspCallbackHolder()).run()
        } finally {
            // Removes the pending entry even if run throws.
            OcspUtil.PENDING_REQUESTS.remove(-1)
            redirector.stop(0)
        }
        assertNotNull(holder.response)
        // The redirect hop reaches only the redirector, so the responder counts a single request.
        assertEquals(1, requests)
    }

    private fun ocspUrl() = "http://127.0.0.1:${server.address.port}/ocsp"

    /**
     * Builds one response per certificate ID in the request, valid from a minute ago until an hour
     * from now; that nextUpdate bounds how long the checker caches the answer.
     */
    private fun respond(request: OCSPReq): ByteArray {
        val builder = BasicOCSPRespBuilder(RespID(X500Name("CN=Test Root")))
        val now = System.currentTimeMillis()
        for (one in request.requestList) {
            val id = one.certID
            // A certificate ID not issued by the root fails the request inside the handler.
            check(id.matchesIssuer(X509CertificateHolder(root.encoded), JcaDigestCalculatorProviderBuilder().build()))
            val status: CertificateStatus? =
                if (id.serialNumber in revokedSerials) RevokedStatus(Date(now - 60_000), CRLReason.keyCompromise) else CertificateStatus.GOOD
            builder.addResponse(id, status, Date(now - 60_000), Date(now + 3_600_000))
        }
        // Signed with responderKey, which is the root key unless a test replaced it.
        val basic = builder.build(JcaContentSignerBuilder("SHA256withRSA").build(responderKey.private), null, Date(now))
        return OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, basic).encoded
    }

    /**
     * A fresh 2048-bit RSA pair per call.
     */
    private fun newKey(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    /**
     * Valid from one day before now to one day after. Serials must differ between certificates for
     * revokedSerials to single one out.
     */
    private fun cert(subject: String, issuer: String, key: KeyPair, issuerKey: KeyPair, serial: Long, ocsp: String?): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            X500Name(issuer), BigInteger.valueOf(serial), Date(now - 86_400_000), Date(now + 86_400_000), X500Name(subject), key.public
        )
        // Without an OCSP URL the certificate becomes a CA through a critical basic constraints
        // extension; with one it gets only the OCSP access description.
        if (ocsp == null) {
            builder.addExtension(Extension.basicConstraints, true, BasicConstraints(true))
        } else {
            builder.addExtension(
                Extension.authorityInfoAccess, false,
                AuthorityInformationAccess(AccessDescription(AccessDescription.id_ad_ocsp, GeneralName(GeneralName.uniformResourceIdentifier, ocsp)))
            )
        }
        // Signed with the issuer's private key, so it verifies under the issuer's public key.
        val holder = builder.build(JcaContentSignerBuilder("SHA256withRSA").build(issuerKey.private))
        return JcaX509CertificateConverter().getCertificate(holder)
    }
}
