/*
 * DEFAULT builds the adapter as a pure delegate. encrypt and decrypt pass the plaintext or
 * ciphertext and the nullable associated data unchanged to the wrapped Aead. Its results and
 * exceptions reach the caller as they are.
 */
package unnamed

import com.google.crypto.tink.Aead

/** Adapts a Tink Aead to the app's AeadPrimitive. */
fun interface AeadWrappers {
    fun wrap(aead: Aead): AeadPrimitive

    companion object {
        @JvmField
        val DEFAULT = AeadWrappers { aead ->
            object : AeadPrimitive {
                override fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray = aead.encrypt(plaintext, associatedData)

                override fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray = aead.decrypt(ciphertext, associatedData)
            }
        }
    }
}
