package unnamed;

// A member declaration whose visibility is being inferred.
public interface MemberInfo {
}
