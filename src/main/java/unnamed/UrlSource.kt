package unnamed

import android.media.MediaPlayer

// A media source that points the player at it.
class UrlSource(@JvmField val url: String) {
    fun setForMediaPlayer(player: MediaPlayer) {
        player.setDataSource(url)
    }
}
