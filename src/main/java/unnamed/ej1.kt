package unnamed

import android.media.MediaPlayer

class ej1(private val q: q23) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        q.seekCompleted = true
    }
}
