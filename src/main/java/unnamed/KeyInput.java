package unnamed;

// A key handed to a key serializer.
public interface KeyInput {
}
