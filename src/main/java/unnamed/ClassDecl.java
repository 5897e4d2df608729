package unnamed;

public interface ClassDecl extends ClassDescriptor, NamedDecl {
    KotlinType defaultType();

    // 1 class, 2 interface, 3 enum class, 4 enum entry, 5 annotation class, 6 object.
    default int kind() {
        return 1;
    }

    default MemberScope memberScope() {
        return MemberScope.EMPTY;
    }
}
