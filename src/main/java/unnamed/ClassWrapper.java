/*
 * Holds a Java Class object in a public final field.
 */
package unnamed;

public final class ClassWrapper {
    public final Class<?> klass;

    public ClassWrapper(Class<?> klass) {
        this.klass = klass;
    }
}
