/*
 * Wraps a parsed certificate structure so that it is compared and hashed by that structure alone.
 * One constructor takes an already parsed CertificateData, and the other decodes raw bytes through
 * Credentials.fromBytes and then CertificateData.from. Both constructors touch the content field
 * right away, so no holder is ever built around null content.
 */
package app.crypto.cert;

import com.ixvano.android.ocsplib.bouncycastle.cert.CertIOException;

import asn1.Credentials;

import x509.CertificateData;

import java.io.IOException;

public class CertificateHolder {
    public final CertificateData certificate;

    public CertificateHolder(CertificateData certificate) {
        this.certificate = certificate;
        certificate.content.getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CertificateHolder)) {
            return false;
        }
        CertificateHolder certificateHolder = (CertificateHolder) obj;
        return this.certificate.equals(certificateHolder.certificate);
    }

    @Override
    public final int hashCode() {
        return this.certificate.hashCode();
    }

    public CertificateHolder(byte[] encoded) throws IOException {
        try {
            CertificateData parsed = CertificateData.from(Credentials.fromBytes(encoded));
            certificate = parsed;
            parsed.content.getClass();
        } catch (ClassCastException e) {
            throw new CertIOException("malformed data: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new CertIOException("malformed data: " + e.getMessage(), e);
        }
    }
}
