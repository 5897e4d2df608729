/*
 * Builds a channel name by appending a dot and the suffix, unless the suffix is empty.
 */
package unnamed

enum class ChannelName(val suffix: String) {
    DEFAULT("");

    fun channel(prefix: String): String = if (suffix.isEmpty()) prefix else "$prefix.$suffix"
}
