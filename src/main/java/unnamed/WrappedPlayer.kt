package unnamed

import android.content.Context

// A wrapped player: a holds the context (q), c the audio context, i the playback rate; the
// listener fields record what the platform player reported.
class WrappedPlayer(@JvmField val a: Owner, @JvmField var c: AudioContextAndroid) {
    class Owner(@JvmField val q: Context)

    @JvmField
    var i: Float = 1.0f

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
