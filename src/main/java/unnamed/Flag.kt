/*
 * Holds one boolean that starts false; because it is volatile, a write on one thread is seen by
 * reads on other threads.
 */
package unnamed

class Flag {
    @Volatile
    @JvmField
    var p: Boolean = false
}
