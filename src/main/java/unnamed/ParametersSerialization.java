/*
 * A class with one shared PROTO_PARAMETERS instance and no other members.
 */
package unnamed;

public final class ParametersSerialization {
    public static final ParametersSerialization PROTO_PARAMETERS = new ParametersSerialization();
}
