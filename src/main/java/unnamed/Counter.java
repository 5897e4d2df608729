/*
 * update sets count while holding the counter's own monitor.
 */
package unnamed;

public final class Counter {
    public int count;

    public static void update(Counter counter, int count) {
        synchronized (counter) {
            counter.count = count;
        }
    }
}
