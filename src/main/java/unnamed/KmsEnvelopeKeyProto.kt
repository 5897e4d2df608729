/*
 * Wraps a parsed KmsEnvelopeAeadKey proto and exposes its version and key format. parseFrom parses
 * a copy of the KeyBytes and rethrows protobuf failures as InvalidProtoException with the same
 * message and cause.
 */
package unnamed

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException

/**
 * The constructor is private, so instances come only from parseFrom.
 */
class KmsEnvelopeKeyProto private constructor(private val proto: KmsEnvelopeAeadKey) {
    fun versionNumber(): Int = proto.version

    fun params(): KmsEnvelopeAeadKeyFormat = proto.params

    override fun toString(): String = proto.toString()

    companion object {
        @JvmStatic
        @Throws(InvalidProtoException::class)
        fun parseFrom(value: KeyBytes, registry: ExtensionRegistryLite): KmsEnvelopeKeyProto =
            try {
                KmsEnvelopeKeyProto(KmsEnvelopeAeadKey.parseFrom(value.toByteArray(), registry))
            } catch (e: InvalidProtocolBufferException) {
                throw InvalidProtoException(e.message, e)
            }
    }
}
