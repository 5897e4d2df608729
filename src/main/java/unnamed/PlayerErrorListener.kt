/*
 * Stores each platform player error on the wrapped player as text naming both codes. Returning
 * false leaves the error unhandled, so the platform then calls the completion listener.
 */
package unnamed

import android.media.MediaPlayer

class PlayerErrorListener(private val player: WrappedPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        player.lastError = "MediaPlayer error with what:$what extra:$extra"
        return false
    }
}
