/*
 * Implements a type parameter whose constructor has no parameters of its own and takes the upper
 * bounds as its supertypes.
 */
package unnamed

// A type parameter: its name, index, declared variance and upper bounds.
open class TypeParameterDescriptorImpl(private val name: String, private val index: Int, private val variance: Variance,
               private val upperBounds: List<KotlinType>) : TypeParameter {
    /**
     * Passes this as the declaring classifier, so TypeFactory.isNullable can reach the bounds
     * through the constructor.
     */
    private val constructor = TypeConstructor(name, emptyList(), upperBounds, this)

    fun getName(): SimpleName = SimpleName.identifier(name)

    override fun getVariance(): Variance = variance

    override fun getIndex(): Int = index

    override fun getTypeConstructor(): TypeConstructor = constructor

    override fun getUpperBounds(): List<KotlinType> = upperBounds
}
