// Stand-in for the Flutter embedding's FlutterActivity: creates the engine stand-in (which registers the
// generated plugins) and attaches this activity to its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import unnamed.PluginEngine;

public class FlutterActivity extends Activity {
    private PluginEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new PluginEngine(this);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    public PluginEngine getFlutterEngine() {
        return flutterEngine;
    }
}
