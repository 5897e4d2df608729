/*
 * Appends "class " and the factory's name for the type to the builder, then returns the builder's
 * whole text.
 */
package unnamed;

public final class ClassNames {
    private ClassNames() {
    }

    public static String appendClassName(ReflectionSupport factory, Class<?> type, StringBuilder builder) {
        return builder.append("class ").append(factory.nameOf(type)).toString();
    }
}
