/*
 * Wraps an IBinder as an IInterface and keeps an interface descriptor string and an int code
 * alongside it. asBinder returns the wrapped binder itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderClient implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public BinderClient(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
