/*
 * A member-less marker interface that ClassifierDescriptor extends.
 */
package unnamed;

public interface Classifier {
}
