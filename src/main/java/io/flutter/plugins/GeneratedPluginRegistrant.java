/*
 * Registers the credential manager plugin with the given engine. A failure while creating or
 * adding it is logged under TAG instead of being thrown, so the caller continues.
 */
package io.flutter.plugins;

import android.util.Log;
import unnamed.CredentialManagerPlugin;
import unnamed.PluginEngine;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(PluginEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new CredentialManagerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin credential_manager, unnamed.CredentialManagerPlugin", e);
        }
    }
}
