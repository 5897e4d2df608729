package unnamed

// The keyboard state: q maps each pressed physical key to its logical key.
class KeyEmbedderResponder : KeyboardResponder {
    @JvmField
    val q = HashMap<Long, Long>()
}
