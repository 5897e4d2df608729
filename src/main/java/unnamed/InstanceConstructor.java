package unnamed;

public interface InstanceConstructor {
    Object construct();
}
