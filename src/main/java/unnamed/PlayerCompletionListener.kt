package unnamed

import android.media.MediaPlayer

class PlayerCompletionListener(private val q: WrappedPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        q.completed = true
    }
}
