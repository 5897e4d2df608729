/*
 * Combines key parsing, key serialization and a value callback in one class, and the int kind
 * fixed at construction decides what each method does. serializeKey returns a ProtoBackedKey's
 * stored record or encodes an RSA-SSA-PSS public key. parseKey checks type URL, version and sizes,
 * then builds an AES-GCM-SIV key or an ECDSA private key. accept either only checks the value's
 * type or refreshes a session view. The ECDSA constant is the one that
 * MutableSerializationRegistry.DEFAULT registers for ProtoBackedKey.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECPoint;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoSerialization implements KeyParser, KeySerializer, ValueConsumer {
   public static final ProtoSerialization AES_GCM;
   public static final ProtoSerialization AES_GCM_SIV = new ProtoSerialization(0);
   public static final ProtoSerialization ECDSA;
   public static final ProtoSerialization ED25519;
   public static final ProtoSerialization HMAC;
   public static final ProtoSerialization RSA_SSA_PSS;
   /**
    * Decides the behaviour of every method. The static constants use 0, 1, 3, 4, 5 and 9, and
    * accept also handles 6, 7 and 8.
    */
   public final int kind;

   static {
      ECDSA = new ProtoSerialization(1);
      RSA_SSA_PSS = new ProtoSerialization(3);
      ED25519 = new ProtoSerialization(4);
      AES_GCM = new ProtoSerialization(5);
      HMAC = new ProtoSerialization(9);
   }

   public ProtoSerialization(int kind) {
      this.kind = kind;
   }

   @Override
   public SerializedKeyRecord serializeKey(InternalUtils key) throws GeneralSecurityException {
      // Kind 1 returns the record that a ProtoBackedKey already carries. Every other kind treats
      // the key as an RsaPssPublicKey, so any other key type throws ClassCastException.
      switch (this.kind) {
         case 1:
            SerializedKeyRecord serialization = ((ProtoBackedKey)key).serialization;
            return serialization;
         default:
            RsaPssPublicKey publicKey = (RsaPssPublicKey)key;
            // Builds the record from the RSA-SSA-PSS public key type URL and the proto bytes. It
            // adds the asymmetric public material kind, the output prefix mapped from the
            // parameters' variant, and the key's id requirement.
            return SerializedKeyRecord.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", RsaPssSerialization.toProto(publicKey).toByteString(),
                  KeyMaterialKind.ASYMMETRIC_PUBLIC, RsaPssSerialization.toOutputPrefix(publicKey.parameters.variant), publicKey.idRequirement);
      }
   }

   @Override
   public InternalUtils parseKey(SerializedKeyRecord serialization) throws GeneralSecurityException {
      // Stays null unless a branch finishes building a key, so if a parse failure report returns,
      // the method returns null.
      InternalUtils key = null;
      switch (kind) {
         // Kind 0 parses AES-GCM-SIV keys, and every other kind falls through to the ECDSA private
         // key branch.
         case 0: {
            KeySerializerEntry serializer = AesGcmSivSerialization.SERIALIZER;
            // The type URL is checked first; a mismatch goes to KeyTypeChecks.reject without
            // parsing the bytes.
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
               try {
                  ByteSequence value = serialization.value;
                  AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry());
                  if (keyProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  // Only the length of the key bytes is checked: 16 or 32 pass, so a 24-byte key
                  // stops here with InvalidAlgorithmParameterException.
                  int keySize = keyProto.getKeyValue().size();
                  if (keySize != 16 && keySize != 32) {
                     String message = String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                           Integer.valueOf(keySize));
                     throw new InvalidAlgorithmParameterException(message);
                  }
                  AesGcmSivVariant variant = AesGcmSivSerialization.toVariant(serialization.outputPrefix);
                  AesGcmSivParams parameters = new AesGcmSivParams(keySize, variant);
                  // The builder gets the parameters, the key bytes wrapped in a TaggedValue, and
                  // the record's id requirement before build is called.
                  RecordBuilder builder = new RecordBuilder(17);
                  builder.first = parameters;
                  KeyBytes keyBytes = KeyBytes.copyOf(keyProto.getKeyValue().toByteArray());
                  builder.second = new TaggedValue(7, keyBytes);
                  builder.third = serialization.idRequirement;
                  key = builder.build();
               } catch (InvalidProtoException e) {
                  ParseFailures.report("Parsing AesGcmSivKey failed");
               }
            } else {
               KeyTypeChecks.reject("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
            }
            return key;
         }
         default: {
            KeySerializerEntry serializer = EcdsaSerialization.SERIALIZER;
            String typeUrl = serialization.typeUrl;
            if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
               try {
                  ByteSequence value = serialization.value;
                  EcdsaPrivateKeyProto privateKeyProto = EcdsaPrivateKeyProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry());
                  // Both the private key and its embedded public key must be version 0, and either
                  // check throws before any parameter is converted.
                  if (privateKeyProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  EcdsaPublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
                  if (publicKeyProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  // Curve, hash and encoding come from the public key's params, and the variant
                  // comes from the record's output prefix; all four are set before build.
                  QuadBuilder paramsBuilder = new QuadBuilder(1);
                  paramsBuilder.third = EcdsaSerialization.toCurveType(publicKeyProto.getParams().getCurve());
                  paramsBuilder.first = EcdsaSerialization.toHashType(publicKeyProto.getParams().getHashType());
                  paramsBuilder.second = EcdsaSerialization.toEncoding(publicKeyProto.getParams().getEncoding());
                  paramsBuilder.fourth = EcdsaSerialization.toVariant(serialization.outputPrefix);
                  EcdsaParams params = paramsBuilder.build();
                  TripleBuilder publicKeyBuilder = new TripleBuilder(22, (byte)0);
                  publicKeyBuilder.first = params;
                  byte[] xBytes = publicKeyProto.getX().toByteArray();
                  // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading
                  // 0xFF cannot make the coordinate negative: both {0xFF} and {0x00, 0xFF} give
                  // 255.
                  BigInteger x = new BigInteger(1, xBytes);
                  byte[] yBytes = publicKeyProto.getY().toByteArray();
                  BigInteger y = new BigInteger(1, yBytes);
                  publicKeyBuilder.second = new ECPoint(x, y);
                  publicKeyBuilder.third = serialization.idRequirement;
                  EcdsaPublicKeyValue publicKey = publicKeyBuilder.build();
                  PairBuilder keyBuilder = new PairBuilder(27);
                  keyBuilder.first = publicKey;
                  byte[] privateBytes = privateKeyProto.getKeyValue().toByteArray();
                  // The private scalar is decoded the same unsigned way and wrapped as a
                  // SecretNumber next to the public key.
                  BigInteger privateValue = new BigInteger(1, privateBytes);
                  keyBuilder.second = new SecretNumber(privateValue);
                  key = keyBuilder.build();
               } catch (InvalidProtoException | IllegalArgumentException e) {
                  ParseFailures.report("Parsing EcdsaPrivateKey failed");
               }
            } else {
               KeyTypeChecks.reject("Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: "
                     .concat(String.valueOf(typeUrl)));
            }
            return key;
         }
      }
   }

   @Override
   public void accept(Object value) {
      switch (this.kind) {
         // these kinds only check the argument type
         case 5: {
            PlainResult result = (PlainResult)value;
            return;
         }
         case 6: {
            TaskResult task = (TaskResult)value;
            return;
         }
         case 7: {
            TaskResult task = (TaskResult)value;
            return;
         }
         case 8: {
            TaskResult task = (TaskResult)value;
            return;
         }
         // Every kind other than 5 to 8, including those of all the key constants, treats the
         // value as a Session, and any other type throws ClassCastException.
         default: {
            Session session = (Session)value;
            SessionHost host = session.owner;
            // Refreshes only when this session is still the owner's current one, a pending link
            // exists, the owner has started and the link's target has a refresher. If any test
            // fails, it returns without doing anything.
            if (session == host.current) {
               Link link = host.pendingLink;
               if (link != null && host.started) {
                  Refresher refresher = ((SessionView)link.target).refresher;
                  if (refresher != null) {
                     refresher.refresh();
                  }
               }
            }
            return;
         }
      }
   }
}
