package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.util.SecretBigInteger;

import java.security.GeneralSecurityException;

// Two slots; kind 27 builds an ECDSA private key from the public key (first) and private value
// (second). Elsewhere it holds a point and its extra coordinate.
public final class PairBuilder {
    public final int kind;
    public Object first;
    public Object second;

    public PairBuilder(int kind) {
        this.kind = kind;
    }

    public InternalUtils build() throws GeneralSecurityException {
        SecretNumber secret = (SecretNumber) second;
        return new TinkKey(EcdsaPrivateKey.builder()
                .setPublicKey(((EcdsaPublicKeyValue) first).key)
                .setPrivateValue(SecretBigInteger.fromBigInteger(secret.getValue(), InsecureSecretKeyAccess.get()))
                .build());
    }
}
