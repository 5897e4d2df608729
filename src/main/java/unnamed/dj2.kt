package unnamed

import android.media.MediaPlayer

// A media source: a points the player at it.
class dj2(@JvmField val url: String) {
    fun a(player: MediaPlayer) {
        player.setDataSource(url)
    }
}
