/*
 * An Android activity hosting Flutter, adding nothing to FlutterActivity's behavior.
 */
package unnamed;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}
