// Stand-in for androidx.lifecycle's AndroidViewModelFactory: keeps the application its view models get.
package unnamed;

import android.app.Application;

public final class ApplicationFactory {
    public final Application application;

    public ApplicationFactory(Application application) {
        this.application = application;
    }
}
