/*
 * A BaseCodec subtype built from an alphabet and a nullable padding character.
 */
package unnamed

class Base64Codec(alphabet: String, paddingChar: Char?) : BaseCodec(alphabet, paddingChar)
