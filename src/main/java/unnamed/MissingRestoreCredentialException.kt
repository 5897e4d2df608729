/*
 * An Exception subclass that carries only a message and no cause.
 */
package unnamed

class MissingRestoreCredentialException(message: String) : Exception(message)
