/*
 * Receives the platform player's buffering-progress callbacks and discards them, since the method
 * body is empty.
 */
package unnamed

import android.media.MediaPlayer

class PlayerBufferingListener : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
    }
}
