/*
 * Decides from the tag's major version and the frame's id bytes whether a frame is decoded or
 * skipped.
 */
package unnamed;

public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
