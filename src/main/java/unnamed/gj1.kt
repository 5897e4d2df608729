package unnamed

import android.media.MediaPlayer

class gj1 : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
    }
}
