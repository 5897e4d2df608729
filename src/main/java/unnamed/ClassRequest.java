/*
 * Holds the ClassId of a requested class in a public field.
 */
package unnamed;

public final class ClassRequest {
    public final ClassId classId;

    public ClassRequest(ClassId classId) {
        this.classId = classId;
    }
}
