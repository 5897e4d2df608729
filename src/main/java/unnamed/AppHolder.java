/*
 * Keeps a reference to the Application passed at construction.
 */
package unnamed;

import android.app.Application;

public final class AppHolder {
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
