package unnamed;

// A JVM type as it appears in a method descriptor.
public abstract class JvmTypeDesc {
    public abstract String descriptor();

    @Override
    public String toString() {
        return descriptor();
    }
}
