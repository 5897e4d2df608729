package unnamed

import android.content.Context

// A wrapped player: the owner holds the context, then the audio context and the playback rate; the
// listener fields record what the platform player reported.
class WrappedPlayer(@JvmField val owner: Owner, @JvmField var audioContext: AudioContextAndroid) {
    class Owner(@JvmField val context: Context)

    @JvmField
    var rate: Float = 1.0f

    @JvmField
    var prepared = false

    @JvmField
    var completed = false

    @JvmField
    var seekCompleted = false

    @JvmField
    var lastError: String? = null

    constructor(context: Context, c: AudioContextAndroid) : this(Owner(context), c)
}
