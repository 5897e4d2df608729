/*
 * A single close method with no arguments and no checked exceptions.
 */
package unnamed;

public interface Closer {
    void close();
}
