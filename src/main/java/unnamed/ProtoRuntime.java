package unnamed;

public final class ProtoRuntime {
    public static final int level = com.google.protobuf.RuntimeVersion.MAJOR;
    public static final String version = com.google.protobuf.RuntimeVersion.MAJOR + "."
            + com.google.protobuf.RuntimeVersion.MINOR + "." + com.google.protobuf.RuntimeVersion.PATCH;

    private ProtoRuntime() {
    }
}
