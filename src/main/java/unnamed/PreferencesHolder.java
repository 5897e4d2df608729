/*
 * Holds a SharedPreferences instance. The provider is only null-checked, after the field is set,
 * so a null provider throws NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class PreferencesHolder {
   public final SharedPreferences preferences;

   public PreferencesHolder(PreferencesProvider provider, SharedPreferences preferences) {
      this.preferences = preferences;
      Objects.requireNonNull(provider);
   }
}
