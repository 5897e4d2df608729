/*
 * Holds mutable state: the current session, a pending link and a started flag.
 */
package unnamed;

public class SessionHost {
    public Session current;
    public Link pendingLink;
    public boolean started;
}
