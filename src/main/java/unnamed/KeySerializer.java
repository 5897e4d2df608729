/*
 * Two serializing methods that by default throw GeneralSecurityException naming the input's
 * runtime class; an implementation overrides the ones it supports.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    default SerializedKeyRecord serializeKey(InternalUtils key) throws GeneralSecurityException {
        throw new GeneralSecurityException("No serializer for " + key.getClass().getName());
    }

    default SerializedKey createKmsAeadKeyData(KeyInput input) throws GeneralSecurityException {
        throw new GeneralSecurityException("No serializer for " + input.getClass().getName());
    }
}
