/*
 * Declares getters for a map, a record and a capacity, a count setter, and one update that feeds a
 * range to several digests.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Map;

public interface DelegateAccessors {
    Map getMap();

    Record getRecord();

    Object createFactory();

    void setCount(int count);

    long getCapacity();

    void updateDigests(MessageDigest[] digests, long offset, int size);
}
