/*
 * Sets the wrapped player's seekCompleted flag when the platform player reports that a seek has
 * finished.
 */
package unnamed

import android.media.MediaPlayer

class PlayerSeekCompleteListener(private val player: WrappedPlayer) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        player.seekCompleted = true
    }
}
