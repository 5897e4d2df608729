package unnamed;

// Creates an instance of one type for the JSON reader.
public interface InstanceFactory {
    Object construct();
}
