package unnamed

// A media player: the calls TypedDelegateHolder (kind 18) forwards to the platform MediaPlayer.
interface PlayerWrapper {
    fun pause()
    fun setLooping(z: Boolean)
    fun updateContext(audioContext: AudioContextAndroid)
    fun prepare()
    fun seekTo(i: Int)
    fun setSource(dj: UrlSource)
    fun getDuration(): Int?
    fun setVolume(f: Float, f1: Float)
    fun isLiveStream(): Boolean
    fun setRate(f: Float)
    fun release()
    fun reset()
    fun start()
    fun stop()
    fun getCurrentPosition(): Int?
}
