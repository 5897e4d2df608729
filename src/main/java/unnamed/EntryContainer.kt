/*
 * Holds a list of possibly null entries in one field that Java can read directly.
 */
package unnamed

class EntryContainer(@JvmField val entries: List<Any?>)
