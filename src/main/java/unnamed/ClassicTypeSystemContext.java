/*
 * Type operations on nullability; the shared INSTANCE starts at depth 0 and is not error tolerant.
 */
package unnamed;

public interface ClassicTypeSystemContext {
    ClassicTypeSystemContext INSTANCE = new ClassicTypeSystemContextImpl(0, false);

    TypeMarker makeNullable(TypeMarker type);

    boolean isNullable(SimpleTypeMarker type);
}
