package unnamed;

/** Maps a type (usually a type parameter's) to the projection that replaces it; null keeps it. */
public abstract class TypeSubstitution {
    public abstract TypeProjection get(KotlinType key);

    public boolean isEmpty() {
        return false;
    }

    public boolean isApproximating() {
        return false;
    }
}
