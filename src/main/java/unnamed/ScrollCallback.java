/*
 * Declares two callbacks that take integer arguments; one of them also takes a boolean flag.
 */
package unnamed;

public interface ScrollCallback {
    void onScrollLimit(int i, int i1, int i2, boolean z);

    void onScrollProgress(int i, int i1, int i2, int i3);
}
