/*
 * Three mutable fields, each starting at -1L; the last two accept any object.
 */
package unnamed;

public final class LongTriple {
    public Long first = -1L;
    public Object second = -1L;
    public Object third = -1L;
}
