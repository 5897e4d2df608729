/*
 * On run, copies the parameters into a new Bundle and adds the event name under "_eventName". It
 * appends that Bundle to the shared loggedEvents list and writes a debug log line. The copy leaves
 * the caller's Bundle unchanged, and kind does not affect run.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Kind 4 logs an app event (name and parameters) into the SDK's event queue.
public final class BackgroundTask implements Runnable {
    public static final List<Bundle> loggedEvents = new CopyOnWriteArrayList<>();
    public final String eventName;
    public final int kind;
    public final Bundle parameters;

    public BackgroundTask(String eventName, int kind, Bundle parameters) {
        this.eventName = eventName;
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", eventName);
        loggedEvents.add(event);
        Log.d("AppEvents", "Logged event " + eventName);
    }
}
