/*
 * Pairs a response head, made of status and message, with a body of any type.
 */
package unnamed

class ApiResponse(@JvmField val head: Head, @JvmField val body: Any?) {
    class Head(@JvmField val status: Int, @JvmField val message: String)
}
