package unnamed

import android.media.MediaPlayer

class PlayerErrorListener(private val q: WrappedPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        q.lastError = "MediaPlayer error with what:$what extra:$extra"
        return false
    }
}
