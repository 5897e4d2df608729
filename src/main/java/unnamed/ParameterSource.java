/*
 * Holds one shared ParameterBuilder instance; the class itself cannot be instantiated.
 */
package unnamed;

public final class ParameterSource {
    public static final ParameterBuilder builder = new ParameterBuilder();

    private ParameterSource() {
    }
}
