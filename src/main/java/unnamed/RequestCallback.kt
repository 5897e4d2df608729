/*
 * A completion callback. As a fun interface, it can be written as a lambda.
 */
package unnamed

fun interface RequestCallback {
    fun onCompleted(response: Any?)
}
