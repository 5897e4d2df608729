package unnamed;

public interface CodewordEncoder {
    void decodeChunks(EncodingState state);
}
