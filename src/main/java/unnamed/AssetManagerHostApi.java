/*
 * Declares the three host operations that AssetManagerHandler dispatches to by kind. An
 * IOException from list is caught there and sent back as an error reply. The codec provider is
 * kept for subclasses.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

// The host side of webview_flutter_android's FlutterAssetManager pigeon API.
public abstract class AssetManagerHostApi {
    public final MessageCodecProvider provider;

    protected AssetManagerHostApi(MessageCodecProvider provider) {
        this.provider = provider;
    }

    public abstract void instance(long identifier);

    public abstract List<String> list(Object instance, String path) throws IOException;

    public abstract String getAssetFilePathByName(Object instance, String name);
}
