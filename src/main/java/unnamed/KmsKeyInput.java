package unnamed;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters;

// A KMS AEAD key: its parameters and the URI of the remote key.
public final class KmsKeyInput implements KeyInput {
    public final LegacyKmsAeadParameters parameters;
    public final String keyUri;

    public KmsKeyInput(LegacyKmsAeadParameters parameters) {
        this.parameters = parameters;
        this.keyUri = parameters.keyUri();
    }
}
