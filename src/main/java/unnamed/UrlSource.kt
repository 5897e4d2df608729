package unnamed

import android.media.MediaPlayer

// A media source: a points the player at it.
class UrlSource(@JvmField val url: String) {
    fun a(player: MediaPlayer) {
        player.setDataSource(url)
    }
}
