/*
 * A CallableDecl subtype that adds no members of its own.
 */
package unnamed

interface ConstructorDecl : CallableDecl
