/*
 * Callbacks for locking, unlocking and configuration with a context and holder.
 */
package unnamed;

import android.content.Context;

public interface Lifecycle {
    void lock();

    void unlock();

    void onConfigured(boolean isCold, Context context, ConfigHolder configHolder);
}
