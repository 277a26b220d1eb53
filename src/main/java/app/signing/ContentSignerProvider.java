/*
 * Contract for building a MultiTypeAdapter signer from SignerParameters; creation failures surface
 * as OperatorCreationException.
 */
package app.signing;

import app.api.callback.MultiTypeAdapter;

import app.crypto.SignerParameters;

import com.ixvano.android.ocsplib.bouncycastle.operator.OperatorCreationException;

public interface ContentSignerProvider {
    MultiTypeAdapter createSigner(SignerParameters signerParameters) throws OperatorCreationException;
}
