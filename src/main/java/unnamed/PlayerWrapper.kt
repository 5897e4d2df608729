package unnamed

// A media player: the calls TypedDelegateHolder (kind 18) forwards to the platform MediaPlayer.
interface PlayerWrapper {
    fun a()
    fun b(z: Boolean)
    fun c(audioContext: AudioContextAndroid)
    fun d()
    fun f(i: Int)
    fun g(dj: UrlSource)
    fun getDuration(): Int?
    fun i(f: Float, f1: Float)
    fun q(): Boolean
    fun r(f: Float)
    fun release()
    fun reset()
    fun start()
    fun stop()
    fun t(): Int?
}
