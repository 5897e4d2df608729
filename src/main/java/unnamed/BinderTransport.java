/*
 * Passes a binder, its descriptor string and an int code unchanged to BinderClient.
 */
package unnamed;

import android.os.IBinder;

public final class BinderTransport extends BinderClient {
   public BinderTransport(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
