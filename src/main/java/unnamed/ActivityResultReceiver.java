/*
 * Takes an ActivityOutcome, which pairs a result code with its data, through deliver.
 */
package unnamed;

public interface ActivityResultReceiver {
    void deliver(ActivityOutcome outcome);
}
