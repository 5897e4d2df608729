/*
 * An exception type that carries no message and no cause.
 */
package unnamed

class InvalidCredentialException : Exception()
