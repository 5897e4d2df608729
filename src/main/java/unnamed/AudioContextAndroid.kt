package unnamed

import android.media.AudioAttributes

// The audio context of a player: its usage, content type and whether it keeps the device awake.
class AudioContextAndroid(@JvmField val usage: Int, @JvmField val contentType: Int, @JvmField val stayAwake: Boolean) {
    fun buildAttributes(): AudioAttributes =
        AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build()
}
