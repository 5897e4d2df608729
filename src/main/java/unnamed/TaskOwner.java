/*
 * Holds a status object whose boxed success flag stays null until setSuccess is first called.
 */
package unnamed;

public final class TaskOwner {
    public final Status statusSink = new Status();

    public static final class Status {
        public Boolean success;

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
