// Stand-in for the Flutter embedding's activity plugin binding: the activity and its activity-result listeners.
package unnamed;

import android.app.Activity;
import java.util.HashSet;

public class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    public final Object activity;
    public final HashSet<Object> onActivityResultListeners = new HashSet<>();

    public FlutterEngineActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public void addActivityResultListener(Object listener) {
        onActivityResultListeners.add(listener);
    }
}
