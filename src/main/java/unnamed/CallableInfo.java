/*
 * Exposes the overridden members and the original of a callable.
 */
package unnamed;

import java.util.Collection;

public interface CallableInfo {
    Collection getOverridden();

    CallableInfo getOriginal();
}
