// Stand-in for the Flutter embedding's activity plugin binding: a holds the activity, c the activity-result listeners.
package unnamed;

import android.app.Activity;
import java.util.HashSet;

public class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    public final Object a;
    public final HashSet<Object> c = new HashSet<>();

    public FlutterEngineActivityPluginBinding(Activity activity) {
        this.a = activity;
    }

    public void a(Object listener) {
        c.add(listener);
    }
}
