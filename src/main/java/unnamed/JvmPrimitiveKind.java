/*
 * Lists the eight JVM primitive kinds. Each has its Kotlin class name, its one-letter descriptor
 * and the internal name of its wrapper class, and there is a lookup by Kotlin name.
 */
package unnamed;

public enum JvmPrimitiveKind {
    BOOLEAN("kotlin.Boolean", "Z", "java/lang/Boolean"),
    CHAR("kotlin.Char", "C", "java/lang/Character"),
    BYTE("kotlin.Byte", "B", "java/lang/Byte"),
    SHORT("kotlin.Short", "S", "java/lang/Short"),
    INT("kotlin.Int", "I", "java/lang/Integer"),
    FLOAT("kotlin.Float", "F", "java/lang/Float"),
    LONG("kotlin.Long", "J", "java/lang/Long"),
    DOUBLE("kotlin.Double", "D", "java/lang/Double");

    public final String kotlinName;
    public final String desc;
    public final String boxedInternalName;

    JvmPrimitiveKind(String kotlinName, String desc, String boxedInternalName) {
        this.kotlinName = kotlinName;
        this.desc = desc;
        this.boxedInternalName = boxedInternalName;
    }

    /**
     * Scans all eight constants in turn and returns null for any other name; for example
     * "kotlin.String" or "kotlin.IntArray" gives null.
     */
    public static JvmPrimitiveKind byKotlinName(String name) {
        for (JvmPrimitiveKind kind : values()) {
            if (kind.kotlinName.equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
