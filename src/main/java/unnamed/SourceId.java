/*
 * Declares an empty final class whose instances compare only by identity.
 */
package unnamed;

public final class SourceId {
}
