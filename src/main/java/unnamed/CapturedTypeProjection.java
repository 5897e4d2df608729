package unnamed;

// An argument replaced by the type captured from its projection; it is always invariant.
public final class CapturedTypeProjection extends TypeProjection {
    public CapturedTypeProjection(NewCapturedType type) {
        super(Variance.INVARIANT, type);
    }
}
