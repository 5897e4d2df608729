package unnamed;

/** A step of the supertype search: the type reached and the step it was reached from. */
public final class Track {
    public final KotlinType type;
    public final Track previous;

    public Track(KotlinType type, Track previous) {
        this.type = type;
        this.previous = previous;
    }
}
