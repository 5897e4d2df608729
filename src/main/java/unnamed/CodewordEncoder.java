/*
 * A single method that encodes using the given EncodingState.
 */
package unnamed;

public interface CodewordEncoder {
    void encode(EncodingState state);
}
