// Stand-in for the Google Mobile Ads SDK's shared-preferences store of ad flags and ids.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdStorage {
    public static AdStorage instance;
    public final SharedPreferences preferences;

    public AdStorage(Context context) {
        this.preferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
