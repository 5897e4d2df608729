/*
 * An abstract class declaring no members, so subclasses inherit nothing beyond Object.
 */
package unnamed;

public abstract class ExtendableBuilderBase {
}
