// Stand-in for androidx.credentials' Play services provider: only the synthetic lambdas the code calls.
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import kotlin.Unit;
import unnamed.CredentialResultHandler;
import unnamed.CredentialStateHandler;
import unnamed.CredentialSuccessHandler;
import unnamed.EventListener;

public final class CredentialProviderPlayServicesImpl {
    /**
     * The only constructor is private and takes no arguments, unlike the library class, which is
     * built from a Context.
     */
    private CredentialProviderPlayServicesImpl() {
    }

    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(CredentialSuccessHandler handler, Object value) {
        handler.invoke(value);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(CredentialResultHandler handler, Object value) {
        handler.invoke(value);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(CredentialStateHandler handler, Object value) {
        handler.invoke(value);
    }

    // clearCredentialState success: report to the callback on its executor unless cancelled.
    public static Object $r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(CancellationSignal signal, Executor executor, EventListener callback, Void unused) {
        if (signal != null && signal.isCanceled()) {
            return Unit.INSTANCE;
        }
        executor.execute(() -> callback.onResult(null));
        return Unit.INSTANCE;
    }
}
