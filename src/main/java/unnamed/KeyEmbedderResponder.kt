package unnamed

// The keyboard state: q maps each pressed physical key to its logical key.
class KeyEmbedderResponder : q81 {
    @JvmField
    val q = HashMap<Long, Long>()
}
