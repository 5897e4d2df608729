package unnamed

// The keyboard state: each pressed physical key mapped to its logical key.
class KeyEmbedderResponder : KeyboardResponder {
    @JvmField
    val pressingRecords = HashMap<Long, Long>()
}
