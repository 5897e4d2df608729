/*
 * Turns legacy KMS AEAD parameters into a key template for the KmsAeadKey type URL, with the key
 * URI carried in a KmsAeadKeyFormat. PARSER overrides nothing, so both of its parseKey methods
 * throw.
 */
package unnamed;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class KmsAeadSerialization {
    public static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    public static final KeyParser PARSER = new KeyParser() {
    };

    private KmsAeadSerialization() {
    }

    // The key template: the key URI as a KmsAeadKeyFormat, TINK prefix unless the variant has none.
    public static ParametersProto serializeParameters(LegacyKmsAeadParameters parameters) {
        // Only the TINK variant maps to the TINK prefix; every other variant becomes RAW.
        OutputPrefixType prefix = parameters.variant() == LegacyKmsAeadParameters.Variant.TINK ? OutputPrefixType.TINK : OutputPrefixType.RAW;
        // The format proto is serialized to bytes and stored as the template value.
        return new ParametersProto(KeyTemplate.newBuilder()
                .setTypeUrl(TYPE_URL)
                .setValue(KmsAeadKeyFormat.newBuilder().setKeyUri(parameters.keyUri()).build().toByteString())
                .setOutputPrefixType(prefix)
                .build());
    }
}
