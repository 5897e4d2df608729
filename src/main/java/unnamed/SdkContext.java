package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// The SDK's process-wide state: the application context it was set up with and its executor.
public final class SdkContext {
    public static volatile Context context;
    private static final Executor executor = Executors.newCachedThreadPool();

    private SdkContext() {
    }

    public static Context applicationContext() {
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
        return context;
    }

    public static Context getApplicationContext() {
        return applicationContext();
    }

    public static Executor getExecutor() {
        return executor;
    }
}
