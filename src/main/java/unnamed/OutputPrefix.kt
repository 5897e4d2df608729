/*
 * Aliases OutputPrefixKind; typeName is the constant's enum name, such as "TINK".
 */
package unnamed

typealias OutputPrefix = OutputPrefixKind

val OutputPrefixKind.typeName: String
    get() = name
