/*
 * Tests for key-handling helpers built on Tink: parsing serialized KMS envelope keys, making AEAD
 * primitives from raw key data, and serializing KMS AEAD key data. They also cover parsing JSON
 * keysets while refusing private material, and one holder class used both as an AES-SIV parameters
 * builder and as a length-split PRF.
 */
package unnamed

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.TinkJsonProtoKeysetFormat
import com.google.crypto.tink.TinkProtoKeysetFormat
import com.google.crypto.tink.TinkProtoParametersFormat
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.LegacyKmsAeadParameters
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey
import com.google.crypto.tink.aead.PredefinedAeadParameters
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KmsAeadKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import com.google.crypto.tink.signature.PredefinedSignatureParameters
import com.google.crypto.tink.signature.SignatureConfig
import com.google.protobuf.ByteString
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyAgreement
import org.junit.Assert.*
import org.junit.Test

class TinkKeyHandlingTest {
    private val envelopeUrl = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey"

    /**
     * Builds a serialized KmsEnvelopeAeadKey record with the given version, prefix kind, id and
     * type URL. The DEK template is AES-GCM with a 16-byte key, 12-byte IV, 16-byte tag and no
     * prefix, serialized through TinkProtoParametersFormat and read back as a KeyTemplate proto.
     */
    private fun envelope(version: Int, prefix: OutputPrefixKind, id: Int?, url: String = envelopeUrl): SerializedKey {
        val dek = KeyTemplate.parseFrom(TinkProtoParametersFormat.serialize(
            AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
                .setVariant(AesGcmParameters.Variant.NO_PREFIX).build()
        ))
        val proto = KmsEnvelopeAeadKey.newBuilder().setVersion(version)
            .setParams(KmsEnvelopeAeadKeyFormat.newBuilder().setKekUri("test-kms://kek").setDekTemplate(dek)).build()
        return SerializedKey(url, KeyBytes.copyOf(proto.toByteArray()), prefix, id, null)
    }

    @Test
    fun parsesKmsEnvelopeKeysAndRefusesOthers() {
        val handler = NidLoginHandler(0)
        // Version 0 with a TINK prefix parses, keeping the KEK URI and id requirement 5; a RAW
        // prefix gives no id requirement.
        val key = handler.parseKey(envelope(0, OutputPrefixKind.TINK, 5))!!.key as LegacyKmsEnvelopeAeadKey
        assertEquals("test-kms://kek", key.parameters.kekUri)
        assertEquals(5, key.idRequirementOrNull)
        assertNull((handler.parseKey(envelope(0, OutputPrefixKind.RAW, null))!!.key as LegacyKmsEnvelopeAeadKey).idRequirementOrNull)
        // Version 1 and a LEGACY prefix are refused with GeneralSecurityException, a foreign type
        // URL with IllegalArgumentException, and bytes that are not a valid proto with
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException::class.java) { handler.parseKey(envelope(1, OutputPrefixKind.TINK, 5)) }
        assertThrows(GeneralSecurityException::class.java) { handler.parseKey(envelope(0, OutputPrefixKind.LEGACY, 5)) }
        assertThrows(IllegalArgumentException::class.java) { handler.parseKey(envelope(0, OutputPrefixKind.RAW, null, "x")) }
        val garbage = SerializedKey(envelopeUrl, KeyBytes.copyOf(byteArrayOf(-1)), OutputPrefixKind.RAW, null, null)
        assertThrows(GeneralSecurityException::class.java) { handler.parseKey(garbage) }
    }

    @Test
    fun makesAeadsFromKeyDataAndSmallHelpers() {
        AeadConfig.register()
        val handle = KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM)
        // The keyset is serialized with InsecureSecretKeyAccess so the raw KeyData of key 0 can be
        // handed to the handler.
        val keyset = Keyset.parseFrom(TinkProtoKeysetFormat.serializeKeyset(handle, InsecureSecretKeyAccess.get()))
        val handler = NidLoginHandler(0)
        // The AEAD made from the key data round-trips a message; asking for a class with no
        // primitive throws.
        val aead = handler.getPrimitive(KeyData(keyset.getKey(0).keyData), AeadPrimitive::class.java) as AeadPrimitive
        val ct = aead.encrypt("hi".toByteArray(), null)
        assertEquals("hi", String(aead.decrypt(ct, null)))
        assertThrows(GeneralSecurityException::class.java) { handler.getPrimitive(KeyData(keyset.getKey(0).keyData), String::class.java) }

        // The last two arguments are start and count: from index 2, three bytes give 2, 3, 4.
        assertArrayEquals(byteArrayOf(2, 3, 4), handler.copyRange(byteArrayOf(0, 1, 2, 3, 4, 5), 2, 3))
        // With null as the second argument a JCA KeyAgreement comes back; an unknown algorithm
        // raises NoSuchAlgorithmException.
        assertEquals("ECDH", (handler.getKeyAgreement("ECDH", null) as KeyAgreement).algorithm)
        assertThrows(NoSuchAlgorithmException::class.java) { handler.getKeyAgreement("NOPE", null) }
    }

    @Test
    fun serializesKmsAeadKeyData() {
        val input = KmsKeyInput(LegacyKmsAeadParameters.create("test-kms://a"))
        // The output carries the KmsAeadKey type URL, a value that parses to a KmsAeadKey with the
        // given key URI, and parameters whose template uses the same type URL.
        val out = MultiTypeHandler(0).createKmsAeadKeyData(input)
        assertEquals("type.googleapis.com/google.crypto.tink.KmsAeadKey", out.typeUrl)
        assertEquals("test-kms://a", KmsAeadKey.parseFrom(out.value as ByteString).params.keyUri)
        assertEquals(out.typeUrl, (out.parameters as ParametersProto).template.typeUrl)
    }

    @Test
    fun parseKeysetRefusesSecretMaterial() {
        SignatureConfig.register()
        val private = KeysetHandle.generateNew(PredefinedSignatureParameters.ECDSA_P256)
        val publicJson = TinkJsonProtoKeysetFormat.serializeKeysetWithoutSecret(private.publicKeysetHandle)
        // A public-only keyset parses to one key. A keyset holding the private key is refused with
        // a message naming ASYMMETRIC_PRIVATE, and non-JSON text is refused as well.
        assertEquals(1, AndroidHelpers.parseKeyset(publicJson)!!.handle.size())
        val secretJson = TinkJsonProtoKeysetFormat.serializeKeyset(private, InsecureSecretKeyAccess.get())
        val e = assertThrows(GeneralSecurityException::class.java) { AndroidHelpers.parseKeyset(secretJson) }
        assertTrue(e.message!!.contains("ASYMMETRIC_PRIVATE"))
        assertThrows(GeneralSecurityException::class.java) { AndroidHelpers.parseKeyset("not a keyset") }
    }

    @Test
    fun aesSivBuilderAndLengthSplitPrf() {
        // As a builder with no delegates, build checks key size before variant; a key size of 16
        // is refused and 64 accepted.
        val builder = TypedDelegateHolder(null, 0, null)
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException::class.java) { builder.build() }.message)
        assertThrows(InvalidAlgorithmParameterException::class.java) { builder.setKeySize(16) }
        builder.setKeySize(64)
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException::class.java) { builder.build() }.message)
        builder.secondary = AesSivVariant.TINK
        assertEquals(AesSivParameters(64, AesSivVariant.TINK), builder.build())

        val short = object : ShortInputPrf { override fun compute(i: Int, bs: ByteArray) = ByteArray(i) { 1 } }
        val long = object : LongInputPrf { override fun compute(i: Int, bs: ByteArray) = ByteArray(i) { 2 } }
        // As a PRF, a 64-byte input goes to the short delegate and a 65-byte input to the long
        // one.
        val prf = TypedDelegateHolder(short, 0, long)
        assertArrayEquals(byteArrayOf(1, 1), prf.compute(2, ByteArray(64)))
        assertArrayEquals(byteArrayOf(2, 2), prf.compute(2, ByteArray(65)))
    }
}
