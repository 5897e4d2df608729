/*
 * A callable declaration that adds no members of its own.
 */
package unnamed

interface PropertyGetterDecl : CallableDecl
