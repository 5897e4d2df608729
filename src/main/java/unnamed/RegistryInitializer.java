/*
 * Registers Tink's AEAD config, doing so successfully at most once per class loader.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public final class RegistryInitializer {
    private static boolean done;

    private RegistryInitializer() {
    }

    /**
     * Because the method is synchronized, concurrent callers wait for the first registration to
     * finish.
     */
    public static synchronized void init() {
        if (done) {
            return;
        }
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // The flag is set only after success, so a failed registration throws
        // IllegalStateException and the next call tries again.
        done = true;
    }
}
