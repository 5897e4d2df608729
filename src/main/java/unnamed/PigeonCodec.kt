package unnamed

// The codec of the webview pigeon channels: the standard message codec.
open class PigeonCodec : StandardCodec(0)
