/*
 * Holds a function's flag bits, its return type and that type's id as read-only fields.
 */
package unnamed

class FunctionProto(@JvmField val flags: Int, @JvmField val returnType: TypeProto, @JvmField val returnTypeId: Int)
