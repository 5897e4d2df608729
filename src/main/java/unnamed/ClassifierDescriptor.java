/*
 * A member-less marker that extends Classifier; ClassDescriptor builds on it.
 */
package unnamed;

public interface ClassifierDescriptor extends Classifier {
}
