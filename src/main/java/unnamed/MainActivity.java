package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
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
