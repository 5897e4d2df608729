package unnamed;

// Names classes for messages, as Kotlin's reflection factory does.
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    public String nameOf(Class<?> type) {
        return type.getName();
    }
}
