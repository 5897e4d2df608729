package unnamed

import android.media.MediaPlayer

class PlayerErrorListener(private val q: q23) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        q.lastError = "MediaPlayer error with what:$what extra:$extra"
        return false
    }
}
