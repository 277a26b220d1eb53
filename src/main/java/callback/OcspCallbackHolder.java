package callback;

import com.ixvano.android.ocsplib.exception.OcspRequestException;

import ocsp.OcspResultHolder;
import ocsp.OcspUtil;

import org.bouncycastle.cert.ocsp.OCSPResp;

/**
 * Receives the outcome of each OCSP request thread and hands it to the pending request's holder:
 * the first response wakes the waiting caller; an error does so once every thread has failed.
 */
public final class OcspCallbackHolder {
    public final void finishRequest(int requestId, OCSPResp response, OcspRequestException error) {
        OcspResultHolder holder = (OcspResultHolder) OcspUtil.PENDING_REQUESTS.get(requestId);
        if (holder == null) {
            return;
        }
        synchronized (holder.lock) {
            if (response != null) {
                if (holder.response == null) {
                    holder.response = response;
                }
                holder.lock.notifyAll();
                return;
            }
            holder.error = error;
            holder.state--;
            if (holder.state <= 0) {
                holder.lock.notifyAll();
            }
        }
    }
}
