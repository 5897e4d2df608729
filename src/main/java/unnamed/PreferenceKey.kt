/*
 * Names a stored value. Because it is a data class, two keys with the same name are equal and hash
 * alike.
 */
package unnamed

data class PreferenceKey(val name: String)
