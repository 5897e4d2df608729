/*
 * Holds a parameter's flag bits, an inline type and a type-table index.
 */
package unnamed

class ValueParameterProto(@JvmField val flags: Int, @JvmField val type: TypeProto, @JvmField val typeId: Int)
