package unnamed;

public interface ClassDecl extends ClassDescriptor, NamedDecl {
}
