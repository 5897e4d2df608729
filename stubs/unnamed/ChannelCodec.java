// Stand-in for the Flutter engine's MessageCodec: turns messages into bytes and back.
package unnamed;

import java.nio.ByteBuffer;

public interface ChannelCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
