/*
 * Holder for one OCSP outcome: a response or an error, an int state starting at 0, and its own
 * lock object.
 */
package ocsp;

import com.ixvano.android.ocsplib.exception.OcspRequestException;

import org.bouncycastle.cert.ocsp.OCSPResp;

public final class OcspResultHolder {
    public OcspRequestException error = null;
    public final Object lock = new Object();
    public OCSPResp response = null;
    public int state = 0;

    public OcspResultHolder() {
    }
}
