package unnamed;

import java.util.Map;

// A codeless event bound to a view: the event name and its parameters (name to fixed value; an
// empty value is read from the clicked view's text).
public final class ViewEventBinding {
    public final String eventName;
    public final Map<String, String> parameters;

    public ViewEventBinding(String eventName, Map<String, String> parameters) {
        this.eventName = eventName;
        this.parameters = parameters;
    }
}
