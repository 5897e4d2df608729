/*
 * Rebuilds a class's FqName from its string form; toUnsafe returns the receiver unchanged.
 */
package unnamed

object DescriptorNames {
    @JvmStatic
    fun fqNameOf(descriptor: ClassDescriptor): FqName = FqName(descriptor.fqName.asString())
}

fun FqName.toUnsafe(): FqName = this
