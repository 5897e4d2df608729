/*
 * Sets the wrapped player's prepared flag once the platform player finishes preparing its source.
 */
package unnamed

import android.media.MediaPlayer

class PlayerPreparedListener(private val player: WrappedPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.prepared = true
    }
}
