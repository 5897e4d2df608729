package unnamed

import android.media.MediaPlayer

class PlayerPreparedListener(private val q: WrappedPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        q.prepared = true
    }
}
