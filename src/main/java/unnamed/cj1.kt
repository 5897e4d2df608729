package unnamed

import android.media.MediaPlayer

class cj1(private val q: q23) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        q.prepared = true
    }
}
