/*
 * The shared factory instance wraps any Java class in a Ref, whose simpleName gives the class's
 * simple name, or null for an anonymous class.
 */
package unnamed;

// Looks up the Kotlin view of a Java class.
public final class ClassLookup {
    public static final ClassLookup factory = new ClassLookup();

    public Ref classFor(Class<?> javaClass) {
        return new Ref(javaClass);
    }

    public static final class Ref {
        private final Class<?> javaClass;

        Ref(Class<?> javaClass) {
            this.javaClass = javaClass;
        }

        public String simpleName() {
            return javaClass.isAnonymousClass() ? null : javaClass.getSimpleName();
        }
    }
}
