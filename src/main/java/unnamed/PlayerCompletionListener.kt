package unnamed

import android.media.MediaPlayer

class PlayerCompletionListener(private val q: q23) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        q.completed = true
    }
}
