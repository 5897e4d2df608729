/*
 * A classifier that is a type parameter: its variance, its position and its own type constructor.
 */
package unnamed;

public interface TypeParameter extends Classifier, TypeParameterDescriptor {
    Variance getVariance();

    int getIndex();

    TypeConstructor getTypeConstructor();
}
