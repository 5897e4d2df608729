/*
 * Wraps a Tink KeysetHandle; fromKeyset builds one from an unencrypted keyset proto through
 * CleartextKeysetHandle.
 */
package unnamed

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle

class KeysetHandleRef(@JvmField val handle: KeysetHandle) {
    companion object {
        @JvmStatic
        fun fromKeyset(keyset: KeysetProto): KeysetHandleRef = KeysetHandleRef(CleartextKeysetHandle.fromKeyset(keyset.keyset))
    }
}
