package unnamed;

public interface TypeParameter extends Classifier {
    Variance getVariance();

    int getIndex();

    TypeConstructor getTypeConstructor();
}
