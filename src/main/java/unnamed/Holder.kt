/*
 * Holds a nullable, replaceable list of suspending functions that each take a Scope.
 */
package unnamed

class Holder(var functions: MutableList<suspend (Scope) -> Unit>?)
