/*
 * Gives Tink's Aead the app's own type without adding any methods.
 */
package unnamed;

import com.google.crypto.tink.Aead;

public interface AeadPrimitive extends Aead {
}
