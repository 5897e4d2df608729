/*
 * Wraps a cancellation signal, an executor and a result callback as a SingleArgFunction, so these
 * three values travel with a one-argument call into the Play Services credential provider.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CancellableCallback implements SingleArgFunction {
   public final CancellationSignal cancellationSignal;
   public final Executor executor;
   public final EventListener resultCallback;

   public CancellableCallback(CancellationSignal cancellationSignal, Executor executor, EventListener resultCallback) {
      this.cancellationSignal = cancellationSignal;
      this.executor = executor;
      this.resultCallback = resultCallback;
   }

   @Override
   public final Object apply(Object value) {
      // Casts the argument to Void, so any argument that is not a Void throws ClassCastException,
      // then passes it and the three stored values to a static helper on
      // CredentialProviderPlayServicesImpl and returns its result.
      return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(
         this.cancellationSignal, this.executor, this.resultCallback, (Void)value
      );
   }
}
