/*
 * The caller sets the four fields before calling build, and build does not read kind.
 */
package unnamed;

import com.google.crypto.tink.signature.EcdsaParameters;

import java.security.GeneralSecurityException;

// Kind 1: ECDSA parameters from hash type (first), encoding (second), curve (third) and variant (fourth).
public final class QuadBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public QuadBuilder(int kind) {
        this.kind = kind;
    }

    public EcdsaParams build() throws GeneralSecurityException {
        // A field of the wrong type throws ClassCastException. An unset or incompatible field
        // makes Tink's builder throw GeneralSecurityException.
        return new EcdsaParams(EcdsaParameters.builder()
                .setHashType((EcdsaParameters.HashType) first)
                .setSignatureEncoding((EcdsaParameters.SignatureEncoding) second)
                .setCurveType((EcdsaParameters.CurveType) third)
                .setVariant((EcdsaParameters.Variant) fourth)
                .build());
    }
}
