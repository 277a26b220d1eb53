/*
 * Checks whether the certificates a server presents have been revoked, using OCSP. checkRevocation
 * connects to an HTTPS URL to collect the server chain and passes it to verifyCertificateChain.
 * That method removes duplicates, orders the chain by following issuer names until it reaches a
 * certificate in the device CA store, and then checks each certificate against its issuer. A check
 * first consults OcspCache; otherwise it builds a request, sends it (GET first, POST on failure)
 * and verifies the signed answer, which is cached. The lazily loaded CA alias map and keystore are
 * shared static state guarded by KEYSTORE_LOCK, and every chain check requires the OcspCache
 * directory to exist first. Results use 0 for good, 1 for revoked and 2 for anything else.
 */
package ocsp;

import android.net.TrafficStats;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.ocsplib.exception.OcspLibraryException;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;

import callback.OcspCallbackHolder;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.cert.CertException;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Hex;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateRevokedException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

/**
 * Holds only static members and static shared state, so every caller in the process shares the
 * same CA alias map, keystore and pending-request map.
 */
public abstract class OcspUtil
{
    /** OCSP Read Timeout. */
    public static final int READ_TIMEOUT = 5 * 1000;

    /** OCSP Connect Timeout. */
    public static final int CONNECT_TIMEOUT = 5 * 1000;

    /** User-Agent. */
    public static final String USER_AGENT = getUserAgent();

    /** OCSPレスポンスの署名検証に用いるプロバイダ。Android 9 以降ではnull。 */
    public static final String PROVIDER = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? "BC" : null;
    
    /** KeyStore Initialization Lock Object. */
    public static final Object KEYSTORE_LOCK = new Object();
    
    /** Request Counter. */
    public static final AtomicInteger REQUEST_COUNTER = new AtomicInteger();
    
    /** Pending Ocsp Request Map. */
    public static final ConcurrentHashMap PENDING_REQUESTS = new ConcurrentHashMap();
    
    /** Device Root KeyStore Aliases. */
    public static HashMap caAliases = null;
    
    /** Device Root KeyStore. */
    public static KeyStore jKeyStore = null;

    /**
     * OCSPレスポンスを検証する。<br>
     * @param certResponse          証明書レスポンス
     * @param issuerKey             署名検証用証明書の公開鍵
     * @param serialNumberHex       対象証明書のシリアル番号（16進）
     * @param ocspCacheKey          OCSPキャッシュキー
     * @return 0: 正常, 1: 失効, 2: その他
     * @throws OcspResponseException
     */
    public static int verifyOcspResponse(OCSPResp certResponse,
            PublicKey issuerKey,
            String serialNumberHex,
            String ocspCacheKey) throws OcspResponseException
    {

        // The status must be checked before the cast below, because a response whose status is not
        // SUCCESSFUL carries no basic response body.
        if (certResponse.getStatus() != OCSPResp.SUCCESSFUL) {
            certResponse.getStatus();
            throw new OcspResponseException("OCSP response exception found. Status : " + certResponse.getStatus());
        }

        try {
            BasicOCSPResp basicResp = (BasicOCSPResp) certResponse.getResponseObject();
            X509CertificateHolder[] otherCerts = basicResp.getCerts();
            String provider = PROVIDER;

            // レスポンスに証明書が含まれない場合は発行者の公開鍵で、含まれる場合はいずれかの証明書で署名を検証する
            boolean signatureValid = false;
            // When the response embeds certificates, the issuer key alone is never tried: a
            // certificate is accepted only if it both made the signature and passes
            // isAuthorizedResponder. The first certificate that meets both tests stops the search.
            if (otherCerts.length == 0) {
                JcaContentVerifierProviderBuilder builder = new JcaContentVerifierProviderBuilder();
                if (provider != null) {
                    builder.setProvider(provider);
                }
                signatureValid = basicResp.isSignatureValid(builder.build(issuerKey));
            } else {
                for (X509CertificateHolder otherCert : otherCerts) {
                    JcaContentVerifierProviderBuilder builder = new JcaContentVerifierProviderBuilder();
                    if (provider != null) {
                        builder.setProvider(provider);
                    }
                    if (basicResp.isSignatureValid(builder.build(otherCert))
                            && isAuthorizedResponder(otherCert, issuerKey, builder)) {
                        signatureValid = true;
                        break;
                    }
                }
            }
            if (!signatureValid) {
                throw new OcspResponseException("OCSP response signature is incorrect.");
            }

            SingleResp[] responses = basicResp.getResponses();
            if (responses.length == 0) {
                throw new OcspResponseException("No OCSP response found.");
            }

            // 対象証明書のシリアル番号に一致するレスポンスを選択する
            SingleResp resp = null;
            // Serial numbers are compared as lowercase hex with no leading zeros, the form
            // BigInteger.toString(16) gives; for example, serial 0x0A1B gives "a1b", so callers
            // must pass serialNumberHex in that same form. A single response must match, and with
            // several responses the first match is used.
            if (responses.length == 1) {
                resp = responses[0];
                BigInteger serialNumber = resp.getCertID().getSerialNumber();
                if (!serialNumberHex.equals(serialNumber.toString(16))) {
                    throw new OcspResponseException("No valid OCSP response found.");
                }
            } else {
                for (SingleResp candidate : responses) {
                    BigInteger serialNumber = candidate.getCertID().getSerialNumber();
                    if (serialNumberHex.equals(serialNumber.toString(16))) {
                        resp = candidate;
                        break;
                    }
                }
                if (resp == null) {
                    throw new OcspResponseException("No valid OCSP response found.");
                }
            }

            resp.getCertID().getSerialNumber().toString(16);

            Date thisUpdate = resp.getThisUpdate();
            thisUpdate.toString();

            // nextUpdate is optional in OCSP. When it is absent, no freshness check is made and
            // the cache entry is stored with a null next update.
            Date nextUpdate = resp.getNextUpdate();
            if (nextUpdate != null) {
                nextUpdate.toString();
                if (nextUpdate.before(new Date())) {
                    throw new OcspResponseException("OCSP response is out of date.");
                }
            }

            // BouncyCastle reports GOOD as a null status. A good or revoked answer is cached under
            // ocspCacheKey with its update times, while any other status, such as unknown, returns
            // 2 without being cached.
            if (resp.getCertStatus() == null) {
                OcspCache.store(ocspCacheKey, 0, thisUpdate, nextUpdate);
                return 0;
            }
            if (resp.getCertStatus() instanceof RevokedStatus) {
                OcspCache.store(ocspCacheKey, 1, thisUpdate, nextUpdate);
                return 1;
            }
            Objects.toString(resp.getCertStatus());
            return 2;

        } catch (OCSPException e) {
            e.getMessage();
            // Library parse and verification failures are all rethrown as OcspResponseException,
            // which verifyCertificateChain treats as a reason to retry the request with POST.
            throw new OcspResponseException("OCSP response is not valid or signature validation failed.", e);
        } catch (CertificateException | OperatorCreationException e) {
            e.getMessage();
            throw new OcspResponseException("Failed to validate OCSP response signature.", e);
        }
    }

    /**
     * A responder certificate is accepted if its key is exactly the issuer key, or if it carries
     * the OCSP-signing extended key usage and is itself signed by the issuer key. Any failure to
     * read extensions or check the signature returns false, so the caller simply moves on to the
     * next embedded certificate.
     */
    private static boolean isAuthorizedResponder(X509CertificateHolder cert, PublicKey issuerKey,
            JcaContentVerifierProviderBuilder builder) throws OperatorCreationException
    {
        try {
            if (Arrays.equals(cert.getSubjectPublicKeyInfo().getEncoded(), issuerKey.getEncoded())) {
                return true;
            }
            ExtendedKeyUsage eku = ExtendedKeyUsage.fromExtensions(cert.getExtensions());
            return eku != null && eku.hasKeyPurposeId(KeyPurposeId.id_kp_OCSPSigning)
                    && cert.isSignatureValid(builder.build(issuerKey));
        } catch (IOException | CertException e) {
            return false;
        }
    }

    /**
     * OCSPリクエストを作成する。
     * @param certificate   対象証明書
     * @param issuerCert    発行者証明書
     * @return OCSPリクエスト
     * @throws OcspRequestException
     */
    public static OCSPReq buildOcspRequest(X509Certificate certificate,
            X509Certificate issuerCert) throws OcspRequestException
    {
        // The CertificateID hashes the issuer name and key with SHA-1 and adds the target serial
        // number; the request holds this one ID, and any failure is wrapped in
        // OcspRequestException.
        try {
            OCSPReqBuilder reqBuilder = new OCSPReqBuilder();
            CertificateID id = new CertificateID(
                    new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1),
                    new X509CertificateHolder(issuerCert.getEncoded()),
                    certificate.getSerialNumber());
            reqBuilder.addRequest(id);
            return reqBuilder.build();
        } catch (Exception e) {
            e.getMessage();
            throw new OcspRequestException("Failed to generate OCSP request. ", e);
        }
    }

    public static String appendPath(String url, String path)
    {
        if (url.endsWith("/")) {
            return url + path;
        } else {
            return url + "/" + path;
        }
    }
    
    /**
     * Connects to the HTTPS URL only to read the peer certificates from the handshake, then always
     * disconnects. The cast requires an https URL, which checkRevocation checks before calling,
     * and a failed handshake arrives as an IOException that is wrapped with its cause kept.
     */
    public static Certificate[] getServerCertificates(URL url) throws OcspRequestException
    {
		//-------StatsTagが未設定の場合は設定する
		boolean needStatsTag = false;
        // Only a thread with no tag, reported here as -1, is tagged. That way a caller's own tag
        // is never replaced, and the finally block clears only a tag set here.
        if (TrafficStats.getThreadStatsTag() == -1) {
        	needStatsTag = true;
        	TrafficStats.setThreadStatsTag(0);
        }
        HttpsURLConnection scon = null;
		try {
	        scon = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
	
	        scon.setInstanceFollowRedirects(false);
	
	        scon.setConnectTimeout(CONNECT_TIMEOUT);
	        scon.getConnectTimeout();
	
	        scon.setReadTimeout(READ_TIMEOUT);
	        scon.getReadTimeout();
	
	        scon.connect();
			return scon.getServerCertificates();
	
		} catch (IOException e) {
			e.getMessage();
	        throw new OcspRequestException("Failed to get server certificates.", e);
	        
		} finally {
			if (scon != null) {
				scon.disconnect();
			}
	        if (needStatsTag) {
	        	TrafficStats.clearThreadStatsTag();
	        }
		}
    }

    /**
     * Takes the http.agent system property, with a built-in default, and makes it header-safe by
     * replacing every control or non-ASCII code point with '?'. For example, "Ab\tC" becomes
     * "Ab?C", and a surrogate pair becomes a single '?' because the index advances by
     * Character.charCount.
     */
    private static String getUserAgent()
    {
        String configuredUA = "ocsp client";
        String ua = System.getProperty("http.agent", configuredUA);
        int i, l, code;
        char ch;

        // 制御文字およびASCII外の文字は'?'に置き換える
        i = 0;
        l = ua.length();
        while (i < l) {
            code = ua.codePointAt(i);
            // A StringBuilder is created only at the first bad code point: the clean prefix is
            // copied as is, and the inner loop rewrites the rest of the string.
            if (code <= 0x001F || code >= 0x007F) {
                StringBuilder sb = new StringBuilder();
                sb.append(ua, 0, i);
                while (i < l) {
                    code = ua.codePointAt(i);
                    ch = (code > 0x001F && code < 0x007F) ? (char) code : '?';
                    i += Character.charCount(code);
                    sb.appendCodePoint(ch);
                }
                ua = sb.toString();
                break;
            }
            i += Character.charCount(code);
        }
        return ua;
    }

    /**
     * ログをフォーマットする。
     * @param sessionId リクエストセッションID
     * @return フォーマットされたログ
     */
    public static String logSession(int sessionId) {
		// For example, 7 gives "(sessionId:7) ", with the trailing space included.
		return "(sessionId:" + sessionId + ") ";
    }
    
    /**
     * 初期化済みであるか否かを返す。
     * @return trueの場合は初期化済み
     */
    public static boolean isInitialized() {
    	// Initialisation means OcspCache.cacheDir is set and exists on disk, so deleting that
    	// directory later makes every chain check fail again.
    	File cacheDir = OcspCache.cacheDir;
    	return cacheDir != null && cacheDir.exists();
    }
    
    /**
     * Sends the OCSP request over HTTP.
     */
    public static OCSPResp sendOcspRequest(OCSPReq request, String ocspUrl, boolean usePost) throws OcspRequestException
    {
        // sessionId is set only on the threaded path below; the direct path never uses it.
        int sessionId;
    	URL urlObject;
		try {
			urlObject = new URL(ocspUrl);
		} catch (MalformedURLException e) {
			e.getMessage();
	        throw new OcspRequestException("Failed to send OCSP request.", e);
		}
        
        // The direct path is taken when the network security policy allows cleartext or the URL is
        // already https. Otherwise the request goes through per-address OcspRequestThread workers,
        // and the method waits for them.
        if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() || "https".equals(urlObject.getProtocol())) {
	        OCSPResp result = null;
	        HttpURLConnection response = null;
	        int readTimeout = OcspUtil.READ_TIMEOUT;
	        int connectTimeout = OcspUtil.CONNECT_TIMEOUT;
	        
			//-------StatsTagが未設定の場合は設定する
			boolean needStatsTag = false;
	        if (TrafficStats.getThreadStatsTag() == -1) {
	        	needStatsTag = true;
	        	TrafficStats.setThreadStatsTag(0);
	        }
			try {
	            // GETの場合はURLが255bytes以下であること
				boolean queryTooLong = false;
	            // The GET form is the DER request, Base64-encoded with no line breaks, URL-encoded
	            // and appended as a path segment to the responder URL.
	            byte[] binaryRequest = Base64.encode(request.getEncoded(), Base64.NO_WRAP);
				String encodedRequest = URLEncoder.encode( new String( binaryRequest, Charset.forName("UTF-8") ), "UTF-8" );
	            String encodedUrl = appendPath(ocspUrl, encodedRequest);
	            URL url = new URL(encodedUrl);
	            if (!usePost) {
		            String urlAsString = url.toString();
		            if (urlAsString == null || urlAsString.length() == 0) {
		                throw new IOException("Failed to encode OCSP request.");
		            }
		            // The limit is the UTF-8 byte length of the whole GET URL. For example, a
		            // 300-byte request encodes to 400 Base64 characters, so it always goes to
		            // POST.
		            queryTooLong = (urlAsString.getBytes(Charset.forName("UTF-8")).length > 255);
	            }
				// POST and an over-long GET both connect to the bare responder URL, not to the URL
				// with the encoded request appended.
				if (usePost) {
					response = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(ocspUrl).openConnection());
				} else if (queryTooLong) {
	                // 255bytesを超える場合は自動的にPOSTに切り替える
	                response = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(ocspUrl).openConnection());
	            } else {
	                response = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
	            }
	            
	            // setDoOutput(true) makes HttpURLConnection send a POST with the raw DER request
	            // as the body. getOutputStream connects implicitly, which is why only the GET
	            // branch calls connect.
	            if (usePost || queryTooLong) {
	                response.setRequestProperty("Content-Type", "application/ocsp-request");
	                response.setRequestProperty("Accept", "application/ocsp-response");
	                response.setDoOutput(true);
	                response.setConnectTimeout(connectTimeout);
	                response.getConnectTimeout();
	                response.setReadTimeout(readTimeout);
	                response.getReadTimeout();
	
	                DataOutputStream output = new DataOutputStream(new BufferedOutputStream(response.getOutputStream()));
	                output.write(request.getEncoded());
	                output.flush();
	                output.close();
	            } else {
	                response.setDoOutput(false);
	                response.setRequestMethod("GET");
	                response.setRequestProperty("Content-Type", "application/ocsp-request");
	                response.setRequestProperty("Accept", "application/ocsp-response");
	                response.setConnectTimeout(connectTimeout);
	                response.getConnectTimeout();
	                response.setReadTimeout(readTimeout);
	                response.getReadTimeout();
	
	                response.connect();
	            }

	            response.getResponseCode();
	            response.getContentLength();
	            response.getContentType();
	            
	            // Only HTTP 200 is accepted; any other status becomes an OcspRequestException that
	            // includes the code, which lets the caller fall back to POST.
	            if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                InputStream in = response.getInputStream();
	                byte[] temp;
	                ByteArrayOutputStream os = new ByteArrayOutputStream();
	                // The body is read in 8 KiB chunks until read returns -1. Its declared content
	                // length is not relied on.
	                while (true) {
	                    temp = new byte[1024 * 8];
	                    int len = in.read(temp);
	                    if (len < 0) {
	                        break;
	                    }
	                    os.write(temp, 0, len);
	                }
	                in.close();
	                // The OCSPResp constructor parses the bytes, and malformed data surfaces as an
	                // IOException that the catch below wraps.
	                result = new OCSPResp(os.toByteArray());                
	                result.getStatus();                
	                
	            } else {
	                response.getResponseCode();
	                throw new OcspRequestException("Failed to send OCSP request. response code : " + response.getResponseCode());
	            }
	            
			} catch (IOException | IndexOutOfBoundsException e) {
				e.getMessage();
	            throw new OcspRequestException("Failed to send OCSP request.", e);
	            
			} finally {
				if (response != null) {
					response.disconnect();
				}
		        if (needStatsTag) {
		        	TrafficStats.clearThreadStatsTag();
		        }
			}
	        return result;
	        
        } else {                
        	// The holder is registered under a fresh session id before any thread exists, and
        	// holder.state counts the threads created (at most two). Both threads share the
        	// session id and the listener.
        	OcspResultHolder holder = new OcspResultHolder();
            sessionId = REQUEST_COUNTER.incrementAndGet();
            logSession(sessionId);
            synchronized (PENDING_REQUESTS) {
                PENDING_REQUESTS.put(sessionId, holder);
            }

	        try {
                OcspCallbackHolder listener = new OcspCallbackHolder();
	            InetAddress[] addresses = InetAddress.getAllByName(urlObject.getHost());
	            OcspRequestThread ocspRequestIPv4Thread = null;
	            OcspRequestThread ocspRequestIPv6Thread = null;
	            // IPv4・IPv6それぞれ最初のアドレスに対してリクエストスレッドを作成する
	            for (InetAddress address : addresses) {
		            // Link-local, loopback, wildcard and multicast addresses are skipped. Only the
		            // first usable IPv4 address and the first usable IPv6 address each get a
		            // thread.
		            if (address.isLinkLocalAddress() || address.isLoopbackAddress() || address.isAnyLocalAddress() || address.isMulticastAddress()) {
		            	continue;
		            }
	            	if (ocspRequestIPv4Thread == null && address instanceof Inet4Address) {
	                    logSession(sessionId);
	                    address.toString();
	                    ocspRequestIPv4Thread = new OcspRequestThread(sessionId, request, urlObject, address, usePost, listener);
	                    holder.state++;
	            	} else if (ocspRequestIPv6Thread == null && address instanceof Inet6Address) {
	                    logSession(sessionId);
	                    address.toString();
	                    ocspRequestIPv6Thread = new OcspRequestThread(sessionId, request, urlObject, address, usePost, listener);
	                    holder.state++;
	            	} 
	            }
	            // No usable address means no thread, so this fails at once; the finally block
	            // still removes the map entry.
	            if (ocspRequestIPv4Thread == null && ocspRequestIPv6Thread == null) {
                    logSession(sessionId);
                    throw new OcspRequestException("Failed to send OCSP request. unknown host");
	            }
                // Because the threads start while holder.lock is held, any code that synchronizes
                // on that lock cannot run until wait releases it.
                synchronized (holder.lock) {
	            	if (ocspRequestIPv4Thread != null) {
	            		ocspRequestIPv4Thread.start();
	            	}
	            	if (ocspRequestIPv6Thread != null) {
	            		ocspRequestIPv6Thread.start();
	            	}
                    logSession(sessionId);
		            // Waits at most 10 seconds. Both threads are then interrupted whether or not
		            // they have finished.
		            holder.lock.wait(10000L);
	            	if (ocspRequestIPv4Thread != null) {
	            		ocspRequestIPv4Thread.interrupt();
	            	}
	            	if (ocspRequestIPv6Thread != null) {
	            		ocspRequestIPv6Thread.interrupt();
	            	}
                }
	            
                logSession(sessionId);
                // A stored response wins over a stored error. If neither is set, for example after
                // the timeout, a generic exception is thrown.
                OCSPResp response = holder.response;
                if (response != null) {
                	return response;
                }
                if (holder.error != null) {
                    logSession(sessionId);
                    Objects.toString(holder.error);
                	throw holder.error;
                }
                logSession(sessionId);
			    throw new OcspRequestException("Failed to send OCSP request.");
			} catch (UnknownHostException | InterruptedException e) {
                logSession(sessionId);
	            e.getMessage();
                throw new OcspRequestException("Failed to send OCSP request. " + e.getMessage());
		    } finally {
	            // Runs on every exit, so a session never stays in PENDING_REQUESTS after this
	            // method returns.
	            synchronized (PENDING_REQUESTS) {
	                PENDING_REQUESTS.remove(sessionId);
	                logSession(sessionId);
	            } 
	        }
        }
    }

    /**
     * 証明書チェーンのOCSP検証を行う。
     * @param chain             検証対象の証明書チェーン。
     * @return 0: 正常, 1: 失効, 2: 証明書チェーンの構築に失敗した場合など
     * @throws OcspParameterException
     * @throws OcspRequestException
     * @throws OcspResponseException
     */
    public static int verifyCertificateChain(Certificate[] chain) throws OcspParameterException, OcspRequestException, OcspResponseException
    {
        // The chain is checked only after initialisation and only when it is non-empty; anything
        // else is a parameter error.
        if (isInitialized() == false) {
            throw new OcspParameterException("OcspUtil has not been initialized.");
        }
        if (chain == null || chain.length == 0) {
            throw new OcspParameterException("Certificate chain is null or length 0.");
        }

        // Remove doublet!
        LinkedHashSet<Certificate> b = new LinkedHashSet<>(Arrays.asList(chain));
        // Duplicates are removed by equals, and the LinkedHashSet keeps first-seen order, so
        // chain[0] stays the starting certificate.
        chain = b.toArray(new Certificate[0]);

        /* 証明書チェーンの構築 ここから */
        List<X509Certificate> p = null;
        // The labelled block lets a successful walk jump past the final p = null. Every other way
        // out of the loop marks the build as failed.
        buildChain: {
            if (chain.length != 0) {
                // Certificates are keyed by normalised subject DN, so if two certificates have the
                // same subject, the later one replaces the earlier one.
                HashMap<String, X509Certificate> s = new HashMap<>();
                for (Certificate c : chain) {
                    X509Certificate x = (X509Certificate) c;
                    // The same replaceAll normalisation is applied to every subject and issuer DN
                    // here, so map keys and lookups are built the same way.
                    String key = x.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");
                    s.put(key, x);
                }
                p = new ArrayList<>();
                // The walk starts from the first certificate and repeatedly looks up the current
                // issuer's DN in the supplied certificates. It ends when an issuer is missing from
                // the chain or when a device CA is reached.
                X509Certificate x = (X509Certificate) chain[0];
                String k = x.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");
                String backk = "";
                while (true) {
                    x = s.get(k);
                    if (x == null) {
                        break;
                    }
                    // backk equal to k means the last certificate named itself as issuer
                    // (self-signed). Stopping here prevents an endless loop, and the build fails
                    // unless a device CA matched earlier.
                    if (backk.equals(k)) {
                        break;
                    }
                    p.add(x);

                    backk = k;
                    k = x.getIssuerX500Principal().getName().replaceAll("[^\\\\], +", ",");
                    X509Certificate validCert = null;

                    // The device CA store is loaded once per process under KEYSTORE_LOCK. Any load
                    // failure resets caAliases to null, so the next lookup tries again.
                    synchronized (KEYSTORE_LOCK) {
                        if (caAliases == null) {
                            caAliases = new HashMap();

                            try {
                                jKeyStore = KeyStore.getInstance("AndroidCAStore");
                                jKeyStore.load(null, null);
                                Enumeration<String> aliases = jKeyStore.aliases();
                                String element;
                                while (aliases.hasMoreElements()) {
                                    element = aliases.nextElement();
                                    X509Certificate caCert = (X509Certificate) jKeyStore.getCertificate(element);
                                    String subjectDn = caCert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");
                                    caAliases.put(subjectDn, element);
                                }
                            } catch (KeyStoreException kse) {
                                caAliases = null;
                                kse.getMessage();
                            } catch (CertificateException ce) {
                                caAliases = null;
                                ce.getMessage();
                            } catch (NoSuchAlgorithmException nsae) {
                                caAliases = null;
                                nsae.getMessage();
                            } catch (IOException ie) {
                                caAliases = null;
                                ie.getMessage();
                            }
                        }
                    }
                    // The issuer DN of the certificate just added is looked up in the device CA
                    // store. For example, leaf to intermediate to a stored root gives p = [leaf,
                    // intermediate, storeRoot].
                    try {
                        if (caAliases != null && jKeyStore != null) {
                            String elemAlias = (String) caAliases.get(k);
                            if (elemAlias != null) {
                                validCert = (X509Certificate) jKeyStore.getCertificate(elemAlias);
                            }
                        }
                    } catch (KeyStoreException kse) {
                        validCert = null;
                        kse.getMessage();
                    }
                    if (null != validCert) {
                        validCert.getSubjectX500Principal().getName();
                        p.add(validCert);
                        break buildChain;
                    }
                }
            }
            // 端末の信頼済み証明書に到達しなかった場合はチェーンの構築に失敗
            p = null;
        }
        /* 証明書チェーンの構築 ここまで */

        if (p == null) {
            // No chain ending in a device CA was found, so no network request is made.
            return 2;
        }

        int result = 0;
        // Each certificate is checked against the next one as its issuer, and the final trust
        // anchor is not checked itself. The loop stops at the first result other than 0.
        for (int i = 0; i < p.size() - 1 && (result == 0); i++) {
            X509Certificate certificate = p.get(i);
            X509Certificate issuerCertificate = p.get(i + 1);
            issuerCertificate.getSubjectX500Principal().getName();
            certificate.getSubjectX500Principal().getName();
            certificate.getSerialNumber().toString(16);

            String ocspCacheKey = null;

            // 初期化済みであること
            if (!isInitialized()) {
                throw new OcspParameterException("OcspUtil has not been initialized.");
            }
            // hash(issuerName) + _ + serialNumberHex
            // (serialNumberに先頭0がつかない場合はつけないため可変長)
            try {
                // Cache key: hex SHA-256 of the issuer DN string, then "_" and the serial in hex;
                // for example, serial 255 gives "…_ff". If hashing fails, the key stays null, so
                // the cache is bypassed and verifyOcspResponse receives a null key.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(certificate.getIssuerX500Principal().getName().getBytes("UTF-8"));
                byte[] digest = md.digest();
                ocspCacheKey = Hex.toHexString(digest) + "_" + certificate.getSerialNumber().toString(16);
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }

            boolean checkOcsp = true;
            if (ocspCacheKey != null) {
                // 有効期間内のキャッシュがあればその結果を用いる
                int cacheResult = 2;
                // A cached entry is used only while now lies strictly between its thisUpdate and
                // nextUpdate, in milliseconds. A used entry has its modified time refreshed and an
                // out-of-date one is deleted. entry.version holds the cached result: 0 skips OCSP
                // for this pair, 1 ends the loop as revoked, and anything else queries again.
                synchronized (OcspCache.lock) {
                    CacheEntryFile entry = OcspCache.load(ocspCacheKey);
                    if (entry != null) {
                        entry.file.getName();
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis > entry.thisUpdate && currentTimeMillis < entry.nextUpdate) {
                            entry.file.setLastModified(currentTimeMillis);
                            cacheResult = entry.version;
                        } else {
                            entry.file.getName();
                            entry.file.delete();
                        }
                    }
                }
                if (cacheResult == 0) {
                    checkOcsp = false;
                } else if (cacheResult == 1) {
                    result = 1;
                    break;
                }
            }

            if (checkOcsp) {
                
                // extract ocsp urls.
                String ocspUrl = null;
                // The extension value is an OCTET STRING wrapping the DER
                // AuthorityInformationAccess, so it is unwrapped before parsing. The first access
                // description with the OCSP method and a URI (GeneralName tag 6) is used, and a
                // parse error leaves no URL.
                byte[] aiaData = certificate.getExtensionValue(Extension.authorityInfoAccess.getId());
                if (aiaData != null) {
                	try {
                		AuthorityInformationAccess ads = AuthorityInformationAccess.getInstance(ASN1Primitive.fromByteArray(((ASN1OctetString) new ASN1InputStream(aiaData).readObject()).getOctets()));
	                    for (AccessDescription ad : ads.getAccessDescriptions()) {
	                    	GeneralName gn = ad.getAccessLocation();
	                        if ((gn.getTagNo() == 6) &&
	                                AccessDescription.id_ad_ocsp.getId().equals(ad.getAccessMethod().getId())) {
	                            ocspUrl = DERIA5String.getInstance(gn.getName()).getString();
	                        	break;
	                        }
	                    }
                	} catch (IOException e) {
                	}
                }

                // Without an OCSP URL, this pair is skipped and result stays 0.
                if (ocspUrl != null) {
                    OCSPReq ocspRequest = null;
                    try {
                        // GET is tried first. Any library exception after the request is built,
                        // including a failed response verification, triggers one POST retry, and
                        // an exception from that retry propagates. If building the request fails,
                        // the exception is rethrown at once.
                        ocspRequest = buildOcspRequest(certificate, issuerCertificate);

                        result = verifyOcspResponse(sendOcspRequest(ocspRequest, ocspUrl, false), issuerCertificate.getPublicKey(), certificate.getSerialNumber().toString(16), ocspCacheKey);
                        continue;
                    } catch (OcspLibraryException e) {
                        if (ocspRequest == null) {
                            throw e;
                        }
                        // GETで失敗した場合はPOSTで再送する
                        result = verifyOcspResponse(sendOcspRequest(ocspRequest, ocspUrl, true), issuerCertificate.getPublicKey(), certificate.getSerialNumber().toString(16), ocspCacheKey);
                        continue;
                    }
                }
            }
        }

        return result;
    }

    /**
     * HTTPS接続先のサーバ証明書チェーンを取得し、OCSPによる失効確認を行う。
     * 
     * @param urlStr    接続先のURL
     * @return 0: 正常またはHTTPS以外, 1: 失効, 2: 証明書チェーンの構築に失敗した場合など
     */
    public static int checkRevocation(String urlStr) throws OcspParameterException, OcspRequestException, OcspResponseException
    {
    	// 初期化済みであること
    	if (!isInitialized()) {
    		// Fails before any network activity when the cache directory is not ready.
    		throw new OcspParameterException("OcspUtil has not been initialized.");
    	}
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
        	e.getMessage();
            throw new OcspParameterException("URL is malformed.", e);
        }

    	// 失効確認対象がHTTPSではない場合、ただちに呼び出し元に戻る
    	String protocol = url.getProtocol();
    	// Non-HTTPS URLs return 0 at once, because there is no server certificate to check.
    	if (!protocol.equals("https")) {
    		url.getProtocol();
    		return 0;
    	}
    	
    	// サーバ証明書の取得
        Certificate[] chain = null;
        try {
	        chain = getServerCertificates(url);
        } catch (OcspRequestException e) {
        	
        	// 原因にCertificateRevokedExceptionが含まれる場合は失効として取り扱う
        	Throwable cCause = e;
        	// Follows the cause chain until it ends or a throwable reports itself as its own
        	// cause. Only an exact CertificateRevokedException, not a subclass, is read as revoked
        	// (1); any other failure rethrows the original exception.
        	while (true) {
        		Throwable cut = cCause.getCause();
        		if ( cut == null || cCause == cut ) {
        			throw e;
        		}
        		if ( cut.getClass() == CertificateRevokedException.class ) {
        			e.getMessage();
        			return 1;
        		}
        		cCause = cut;
        	}
        }
        
        // 証明書チェーンが取得できなかった場合はエラー
        if (chain != null && chain.length != 0) {
    		url.getHost();
        } else {
            // A connection that succeeds but yields no certificates is an error, not an unchecked
            // pass.
            throw new OcspRequestException("Failed to get server certificates. (chain is null or length 0)");
        }
        
        // 証明書チェーンのOCSP検証
        return verifyCertificateChain(chain);
    }

}
