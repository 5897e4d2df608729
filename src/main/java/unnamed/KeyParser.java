/*
 * Two parseKey overloads, both of which throw GeneralSecurityException by default; an
 * implementation overrides the overload for the serialization form it accepts.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
    default InternalUtils parseKey(SerializedKeyRecord serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("No parser for " + serialization.typeUrl);
    }

    default ParsedKey parseKey(SerializedKey serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("No parser for this serialization");
    }
}
