/*
 * Tests for proto-based key serialization over Tink types: AES-GCM-SIV and ECDSA key parsing,
 * RSA-SSA-PSS public key serialization and passthrough of proto-backed keys. Nearby helpers are
 * also checked: a consumer that refreshes a session view, a mutable serialization registry, KMS
 * envelope AEADs built with a test KMS client, a lite proto message factory, precomputed curve
 * point caching and a copy-on-write message wrapper. Records are assembled by hand from Tink proto
 * messages, so each parser sees exactly the fields under test.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.proto.EcdsaSignatureEncoding;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

import org.junit.Test;

public class TinkSerializationTest {
    /**
     * ECDSA_URL also serves as a foreign type URL when checking that the SIV parser refuses other
     * key types.
     */
    private static final String SIV_URL = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    private static final String ECDSA_URL = "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey";

    /**
     * Wraps an AesGcmSivKey proto with the given version and raw key in a SYMMETRIC record, so
     * each case can vary one field.
     */
    private static SerializedKeyRecord sivRecord(int version, byte[] key, OutputPrefixKind prefix, Integer id) throws Exception {
        byte[] proto = com.google.crypto.tink.proto.AesGcmSivKey.newBuilder()
                .setVersion(version).setKeyValue(ByteString.copyFrom(key)).build().toByteArray();
        return SerializedKeyRecord.create(SIV_URL, ByteSequence.copyFrom(proto), KeyMaterialKind.SYMMETRIC, prefix, id);
    }

    @Test
    public void parsesAesGcmSivKeysAndRejectsBadOnes() throws Exception {
        byte[] key = new byte[16];
        // Key bytes 0 to 15 give a recognizable 16-byte key for the round-trip comparison.
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) i;
        }
        // A TINK prefix with id 42 yields a key holding the same bytes and id requirement 42.
        TinkKey parsed = (TinkKey) ProtoSerialization.AES_GCM_SIV.parseKey(sivRecord(0, key, OutputPrefixKind.TINK, 42));
        AesGcmSivKey siv = (AesGcmSivKey) parsed.key;
        assertArrayEquals(key, siv.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()));
        assertEquals(Integer.valueOf(42), siv.getIdRequirementOrNull());

        // A 24-byte key fails as an invalid algorithm parameter, version 1 fails with the version
        // message, and a foreign type URL fails with IllegalArgumentException.
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> ProtoSerialization.AES_GCM_SIV.parseKey(sivRecord(0, new byte[24], OutputPrefixKind.RAW, null)));
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> ProtoSerialization.AES_GCM_SIV.parseKey(sivRecord(1, key, OutputPrefixKind.RAW, null)));
        assertEquals("Only version 0 keys are accepted", e.getMessage());
        SerializedKeyRecord wrongUrl = SerializedKeyRecord.create(ECDSA_URL, ByteSequence.copyFrom(new byte[0]),
                KeyMaterialKind.SYMMETRIC, OutputPrefixKind.RAW, null);
        assertThrows(IllegalArgumentException.class, () -> ProtoSerialization.AES_GCM_SIV.parseKey(wrongUrl));
    }

    @Test
    public void parsesEcdsaPrivateKeys() throws Exception {
        // A P-256 key pair from JCA supplies the public point and private scalar;
        // BigInteger.toByteArray gives big-endian two's-complement bytes, possibly with a leading
        // zero byte.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(new ECGenParameterSpec("secp256r1"));
        java.security.KeyPair pair = gen.generateKeyPair();
        ECPublicKey pub = (ECPublicKey) pair.getPublic();
        BigInteger s = ((ECPrivateKey) pair.getPrivate()).getS();
        com.google.crypto.tink.proto.EcdsaPublicKey publicProto = com.google.crypto.tink.proto.EcdsaPublicKey.newBuilder()
                .setParams(com.google.crypto.tink.proto.EcdsaParams.newBuilder().setCurve(EllipticCurveType.NIST_P256)
                        .setHashType(HashType.SHA256).setEncoding(EcdsaSignatureEncoding.DER))
                .setX(ByteString.copyFrom(pub.getW().getAffineX().toByteArray()))
                .setY(ByteString.copyFrom(pub.getW().getAffineY().toByteArray())).build();
        byte[] proto = com.google.crypto.tink.proto.EcdsaPrivateKey.newBuilder().setPublicKey(publicProto)
                .setKeyValue(ByteString.copyFrom(s.toByteArray())).build().toByteArray();
        // The record is ASYMMETRIC_PRIVATE with a RAW prefix, so no id is given.
        SerializedKeyRecord record = SerializedKeyRecord.create(ECDSA_URL, ByteSequence.copyFrom(proto),
                KeyMaterialKind.ASYMMETRIC_PRIVATE, OutputPrefixKind.RAW, null);

        // The parsed key yields the same private scalar and public point as the JCA pair.
        EcdsaPrivateKey key = (EcdsaPrivateKey) ((TinkKey) ProtoSerialization.ECDSA.parseKey(record)).key;
        assertEquals(s, key.getPrivateValue().getBigInteger(InsecureSecretKeyAccess.get()));
        assertEquals(pub.getW(), key.getPublicKey().getPublicPoint());
    }

    @Test
    public void serializesRsaPssPublicAndProtoBackedKeys() throws Exception {
        // 2048-bit modulus size, F4 exponent, SHA-384 for both hashes, a 48-byte salt and the TINK
        // variant.
        RsaSsaPssParameters params = RsaSsaPssParameters.builder().setModulusSizeBits(2048)
                .setPublicExponent(RsaSsaPssParameters.F4).setSigHashType(RsaSsaPssParameters.HashType.SHA384)
                .setMgf1HashType(RsaSsaPssParameters.HashType.SHA384).setSaltLengthBytes(48)
                .setVariant(RsaSsaPssParameters.Variant.TINK).build();
        // 2^2047 + 12345 is a 2048-bit number; the serializer accepts it here and encodes it as
        // given.
        BigInteger modulus = BigInteger.ONE.shiftLeft(2047).add(BigInteger.valueOf(12345));
        // Id 7 with the TINK variant gives a record with the public key type URL,
        // ASYMMETRIC_PUBLIC material, TINK prefix and id 7; N is read back as an unsigned
        // magnitude to compare with the modulus.
        SerializedKeyRecord out = ProtoSerialization.RSA_SSA_PSS.serializeKey(new RsaPssPublicKey(new RsaPssParams(params), modulus, 7));
        assertEquals("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", out.typeUrl);
        assertEquals(KeyMaterialKind.ASYMMETRIC_PUBLIC, out.keyMaterialType);
        assertEquals(OutputPrefixKind.TINK, out.outputPrefix);
        assertEquals(Integer.valueOf(7), out.idRequirement);
        com.google.crypto.tink.proto.RsaSsaPssPublicKey proto = com.google.crypto.tink.proto.RsaSsaPssPublicKey.parseFrom(out.value.toByteArray());
        assertEquals(modulus, new BigInteger(1, proto.getN().toByteArray()));
        assertEquals(48, proto.getParams().getSaltLength());

        // A ProtoBackedKey comes back as its own record object, even through the ECDSA serializer.
        SerializedKeyRecord legacy = sivRecord(0, new byte[32], OutputPrefixKind.RAW, null);
        assertSame(legacy, ProtoSerialization.ECDSA.serializeKey(new ProtoBackedKey(legacy)));
    }

    @Test
    public void acceptRefreshesOnlyTheCurrentStartedSession() {
        // A one-element array lets the lambda count refreshes.
        int[] refreshed = new int[1];
        SessionView view = new SessionView();
        view.refresher = () -> refreshed[0]++;
        SessionHost host = new SessionHost();
        Session session = new Session(host);
        host.current = session;
        host.pendingLink = new Link(view);
        // With kind 2 the object consumes sessions. It refreshes the pending link's view only when
        // the host has started and the session is host.current, so the unstarted call and the
        // foreign session leave the count at 0.
        ProtoSerialization consumer = new ProtoSerialization(2);
        consumer.accept(session);
        assertEquals(0, refreshed[0]);
        host.started = true;
        consumer.accept(new Session(host));
        assertEquals(0, refreshed[0]);
        consumer.accept(session);
        assertEquals(1, refreshed[0]);
        // Kind 6 treats the argument as another type and fails with ClassCastException, so the
        // constructor argument picks the behavior.
        assertThrows(ClassCastException.class, () -> new ProtoSerialization(6).accept(session));
    }

    @Test
    public void registryKeepsEntriesAndRefusesOthersForTheSameType() throws Exception {
        // The default registry's snapshot already holds entries for ProtoBackedKey and
        // SerializedParams.
        SerializationSnapshot snapshot = (SerializationSnapshot) MutableSerializationRegistry.DEFAULT.registryRef.get();
        assertTrue(snapshot.objectSerializers.containsKey(ProtoBackedKey.class));
        assertTrue(snapshot.keySerializers.containsKey(SerializedParams.class));

        MutableSerializationRegistry registry = new MutableSerializationRegistry();
        KeyParserEntry parser = new KeyParserEntry(SIV_URL, ProtoSerialization.AES_GCM_SIV);
        // Registering the same entry object twice is accepted, but a distinct entry for the same
        // type URL is refused even with the same parser.
        registry.registerKeyParser(parser);
        registry.registerKeyParser(parser);
        assertThrows(GeneralSecurityException.class,
                () -> registry.registerKeyParser(new KeyParserEntry(SIV_URL, ProtoSerialization.AES_GCM_SIV)));
        // Serializers follow the same rule per parameters class.
        registry.registerKeySerializer(AesGcmSivSerialization.SERIALIZER);
        assertThrows(GeneralSecurityException.class,
                () -> registry.registerKeySerializer(new KeySerializerEntry(AesGcmSivParams.class, ProtoSerialization.AES_GCM)));
        registry.registerObjectSerializer(new ObjectSerializerEntry(RsaPssPublicKey.class, ProtoSerialization.RSA_SSA_PSS));
        // The snapshot keeps the first parser instance and just the one object serializer.
        SerializationSnapshot mine = (SerializationSnapshot) registry.registryRef.get();
        assertSame(parser, mine.keyParsers.get(SIV_URL));
        assertEquals(1, mine.objectSerializers.size());
    }

    @Test
    public void kmsEnvelopeKeysMakeWorkingAeads() throws Exception {
        // Loading the class registers the AEAD key types the test's KEK needs.
        assertEquals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", KmsEnvelopeAeadKeys.kmsEnvelopeAeadKeyType.typeUrl);
        // Envelope keys are REMOTE material, unlike the symmetric and asymmetric records above.
        assertEquals(KeyMaterialKind.REMOTE, KmsEnvelopeAeadKeys.kmsEnvelopeAeadKeyType.keyMaterialType);
        Aead kek = KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM)
                .getPrimitive(RegistryConfiguration.get(), Aead.class);
        KmsClients.add(new KmsClient() {
            public boolean doesSupport(String uri) {
                return uri.startsWith("test-kms://");
            }

            public KmsClient withCredentials(String path) {
                return this;
            }

            public KmsClient withDefaultCredentials() {
                return this;
            }

            public Aead getAead(String uri) {
                return kek;
            }
        });
        // ASSUME_AES_GCM has wrapped DEKs parsed as AES-GCM, matching the DEK parameters given for
        // new keys.
        LegacyKmsEnvelopeAeadParameters params = LegacyKmsEnvelopeAeadParameters.builder()
                .setKekUri("test-kms://k1")
                .setDekParsingStrategy(LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM)
                .setDekParametersForNewKeys(AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12)
                        .setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.NO_PREFIX).build())
                .build();
        // The key made from the params, with null as id, gives an AEAD that round-trips with empty
        // associated data and fails when the associated data differs.
        EnvelopeAeadKey key = KmsEnvelopeAeadKeys.keyFormatFactory.createKey(params, null);
        AeadPrimitive aead = (AeadPrimitive) KmsEnvelopeAeadKeys.keyTypeManagerRegistration.createPrimitive(key);
        byte[] msg = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] ct = aead.encrypt(msg, new byte[0]);
        assertArrayEquals(msg, aead.decrypt(ct, new byte[0]));
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ct, new byte[] {1}));
        // A ProtoBackedKey with no record is refused.
        assertThrows(GeneralSecurityException.class,
                () -> KmsEnvelopeAeadKeys.keyTypeManagerRegistration.createPrimitive(new ProtoBackedKey(null)));
    }

    @Test
    public void protoMessage2AnswersByMethod() {
        // The default instance is a ProtoMessage2. newMessageByType maps 1 to a new message, 2 to
        // a builder, 0 to a layout whose object slot 2 holds the enum verifier, and 6 to null.
        assertTrue(LiteMessage.getDefaultInstance(ProtoMessage2.class) instanceof ProtoMessage2);
        ProtoMessage2 message = new ProtoMessage2();
        assertTrue(message.newMessageByType(1, null) instanceof ProtoMessage2);
        assertTrue(message.newMessageByType(2, null) instanceof ProtoMessage2Builder);
        MessageLayout layout = (MessageLayout) message.newMessageByType(0, null);
        assertSame(ProtoEnumCheck.VERIFIER, layout.objects[2]);
        assertNull(message.newMessageByType(6, null));
    }

    /**
     * Turns ten limbs back into a field element: each limb is shifted left by its bit offset, the
     * results are summed and reduced mod P, so limb arrays can be compared with exact values.
     */
    private static BigInteger value(long[] limbs) {
        int[] shift = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};
        BigInteger v = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            v = v.add(BigInteger.valueOf(limbs[i]).shiftLeft(shift[i]));
        }
        return v.mod(CurveConstants.P);
    }

    @Test
    public void precomputedPointCachesSumsAndScaledT() {
        // y and t sit just below P and x is large, so sums and differences must wrap mod P.
        BigInteger x = new BigInteger("1234567890123456789012345678901234567890");
        BigInteger y = CurveConstants.P.subtract(BigInteger.valueOf(987654321));
        BigInteger z = BigInteger.valueOf(3);
        BigInteger t = CurveConstants.P.subtract(BigInteger.TEN);
        TripleBuilder xyz = new TripleBuilder(0, (byte) 0);
        xyz.first = FieldOps.expand(x);
        xyz.second = FieldOps.expand(y);
        xyz.third = FieldOps.expand(z);
        PairBuilder point = new PairBuilder(0);
        point.first = xyz;
        point.second = FieldOps.expand(t);
        PrecomputedPoint cached = new PrecomputedPoint(point);
        BigInteger p = CurveConstants.P;
        // d is -121665 times the inverse of 121666 mod p; the cache must hold y + x, y - x and
        // 2·d·t, each mod p.
        BigInteger d = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(p)).mod(p);
        assertEquals(y.add(x).mod(p), value(cached.yPlusX));
        assertEquals(y.subtract(x).mod(p), value(cached.yMinusX));
        assertEquals(t.multiply(d).shiftLeft(1).mod(p), value(cached.t2d));
        long[] out = new long[10];
        // applyFactor multiplies the given element by the cached Z: with y passed in, out holds
        // y·3 mod p.
        cached.applyFactor(out, FieldOps.expand(y));
        assertEquals(y.multiply(z).mod(p), value(out));
    }

    @Test
    public void statefulWrapperCopiesABuiltMessageBeforeChanging() {
        LevelMessage original = new LevelMessage();
        StatefulMessageWrapper wrapper = new StatefulMessageWrapper(original);
        // Before build, setters change the original message in place.
        wrapper.setLevel(3);
        wrapper.setDuration(1500L);
        assertSame(original, wrapper.build());
        assertEquals(3, original.level);
        // After build, the first setter copies the message: the original keeps level 3, while the
        // copy gets level 9 and keeps duration 1500.
        wrapper.setLevel(9);
        assertEquals(3, original.level);
        assertEquals(9, ((LevelMessage) wrapper.message).level);
        assertEquals(1500L, ((LevelMessage) wrapper.message).duration);
    }
}
