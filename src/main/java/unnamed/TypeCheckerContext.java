package unnamed;

/** The type checker a ProcessorHolder runs its subtype and equality checks with. */
public interface TypeCheckerContext extends TypeChecker {
}
