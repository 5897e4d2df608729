package unnamed;

import com.google.crypto.tink.signature.EcdsaPublicKey;

import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

// Three slots; kind 22 builds an ECDSA public key from parameters (first), point (second) and id
// requirement (third). Elsewhere it holds point coordinates.
public final class TripleBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public TripleBuilder(int kind, byte unused) {
        this.kind = kind;
    }

    public EcdsaPublicKeyValue build() throws GeneralSecurityException {
        return new EcdsaPublicKeyValue(EcdsaPublicKey.builder()
                .setParameters(((EcdsaParams) first).params)
                .setPublicPoint((ECPoint) second)
                .setIdRequirement((Integer) third)
                .build());
    }
}
