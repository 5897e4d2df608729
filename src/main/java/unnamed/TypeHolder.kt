/*
 * Anything that can hand out a KotlinType through getType.
 */
package unnamed

interface TypeHolder {
    fun getType(): KotlinType
}
