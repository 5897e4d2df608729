/*
 * Links a session to its owning host through a reference fixed at construction.
 */
package unnamed;

public class Session {
    public final SessionHost owner;

    public Session(SessionHost owner) {
        this.owner = owner;
    }
}
