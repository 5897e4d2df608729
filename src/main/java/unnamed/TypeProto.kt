/*
 * A record in the metadata type table that carries only an integer className.
 */
package unnamed

class TypeProto(@JvmField val className: Int)
