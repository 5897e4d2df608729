/*
 * Wraps a parsed Tink Keyset proto and exposes its keys, with each key's type URL and material
 * type number. parseFrom reads binary bytes and rethrows protobuf parse failures as
 * ProtoParseException.
 */
package unnamed

import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.Keyset
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException

class KeysetProto(@JvmField val keyset: Keyset) {
    class Entry(private val key: Keyset.Key) {
        fun keyData(): Data = Data(key.keyData)
    }

    /**
     * materialTypeValue shifts the proto enum number by 2, so SYMMETRIC (proto value 1) reads as
     * 3.
     */
    class Data(private val data: KeyData) {
        // Numbered from 2 (UNKNOWN_KEYMATERIAL), as parseKeyset's table reads it.
        fun materialTypeValue(): Int = data.keyMaterialTypeValue + 2
        fun typeUrl(): String = data.typeUrl
    }

    /**
     * Wraps each key in keyset order; an empty keyset gives an empty list.
     */
    fun keys(): List<Entry> = keyset.keyList.map { Entry(it) }

    companion object {
        @JvmStatic
        fun parseFrom(bytes: ByteArray, registry: ExtensionRegistryLite): KeysetProto = try {
            KeysetProto(Keyset.parseFrom(bytes, registry))
        } catch (e: InvalidProtocolBufferException) {
            throw ProtoParseException(e.message, e)
        }
    }
}
