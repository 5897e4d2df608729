// Stand-in for the pigeon registrar of webview_flutter_android: supplies the codec its channels share.
package unnamed;

public interface MessageCodecProvider {
    ChannelCodec getCodec();
}
