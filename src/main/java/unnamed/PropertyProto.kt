/*
 * A property record holding its flags, its return type and that type's id, all fixed at
 * construction.
 */
package unnamed

class PropertyProto(@JvmField val flags: Int, @JvmField val returnType: TypeProto, @JvmField val returnTypeId: Int)
