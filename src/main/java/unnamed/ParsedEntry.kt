/*
 * A named value with keys. registry returns one shared copy-on-write list, so an iteration that
 * overlaps adds sees a snapshot.
 */
package unnamed

class ParsedEntry(val name: String, val value: String, val keys: List<String>) {
    companion object {
        private val entries: MutableList<ParsedEntry> = java.util.concurrent.CopyOnWriteArrayList()

        @JvmStatic
        fun registry(): MutableList<ParsedEntry> = entries
    }
}
