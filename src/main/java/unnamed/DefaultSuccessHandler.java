/*
 * Callback interface with one method taking any object and returning nothing.
 */
package unnamed;

public interface DefaultSuccessHandler {
    void invoke(Object value);
}
