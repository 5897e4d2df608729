/*
 * Sets the wrapped player's completed flag when the platform player finishes playback.
 */
package unnamed

import android.media.MediaPlayer

class PlayerCompletionListener(private val player: WrappedPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.completed = true
    }
}
