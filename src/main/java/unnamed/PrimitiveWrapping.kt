/*
 * Gets an AEAD for a serialized key from Tink's registry and hands it to the given wrapper.
 */
package unnamed

import com.google.crypto.tink.Aead
import com.google.crypto.tink.Registry
import com.google.crypto.tink.aead.AeadConfig
import java.security.GeneralSecurityException

object PrimitiveWrapping {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun create(key: KeyData, wrapper: AeadWrappers): AeadPrimitive {
        // Registering first lets getPrimitive find a key manager for the AEAD key types.
        AeadConfig.register()
        return wrapper.wrap(Registry.getPrimitive(key.proto, Aead::class.java))
    }
}
