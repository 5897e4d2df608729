package unnamed;

import com.google.crypto.tink.proto.KeyTemplate;

// Serialized key parameters: a key template proto.
public final class ParametersProto {
    public final KeyTemplate template;

    public ParametersProto(KeyTemplate template) {
        this.template = template;
    }
}
