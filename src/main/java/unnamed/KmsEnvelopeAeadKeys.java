/*
 * Builds the static objects that describe the KmsEnvelopeAeadKey type once, when the class loads,
 * after RegistryInitializer.init. They are a key manager entry with its type URL and REMOTE key
 * material, a key creator and a primitive constructor.
 */
package unnamed;

public abstract class KmsEnvelopeAeadKeys {
    public static final KeyCreatorFunction keyFormatFactory;
    public static final PrimitiveFactory keyTypeManagerRegistration;
    public static final KeyManagerEntry kmsEnvelopeAeadKeyType;


    static {
        RegistryInitializer.init();
        KeyManagerEntry entry = new KeyManagerEntry("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", AeadPrimitive.class, KeyMaterialKind.REMOTE);
        kmsEnvelopeAeadKeyType = entry;
        keyFormatFactory = new KeyCreatorFunction(9);
        keyTypeManagerRegistration = new PrimitiveConstructor(EnvelopeAeadKey.class, AeadPrimitive.class, new PrimitiveCreatorFunction(10));
    }
}
