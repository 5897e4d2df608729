/*
 * An RSA-PSS public key holding its parameters, its modulus and an id requirement that may be
 * null, all fixed at construction.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaPssPublicKey extends CryptoKey {
    public final RsaPssParams parameters;
    public final BigInteger modulus;
    public final Integer idRequirement;

    public RsaPssPublicKey(RsaPssParams parameters, BigInteger modulus, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.idRequirement = idRequirement;
    }
}
