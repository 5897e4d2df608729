package unnamed

import android.media.MediaPlayer

class PlayerSeekCompleteListener(private val q: WrappedPlayer) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        q.seekCompleted = true
    }
}
