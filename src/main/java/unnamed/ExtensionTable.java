package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionTable {
    public static final ExtensionTable EMPTY = new ExtensionTable(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite registry;

    private ExtensionTable(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
