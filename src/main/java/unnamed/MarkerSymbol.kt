/*
 * A named marker whose toString wraps the symbol in angle brackets, so symbol x prints as <x>.
 */
package unnamed

class MarkerSymbol(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
