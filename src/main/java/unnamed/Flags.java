/*
 * Holds two process-wide values that both start as Boolean.FALSE. Each Value keeps a single
 * volatile Object, so a set on one thread is seen by later reads on any thread.
 */
package unnamed;

// Ads SDK switches; each reads its default until the configuration sets it.
public final class Flags {
    public static final Value flag = new Value(Boolean.FALSE);
    public static final Value enabled = new Value(Boolean.FALSE);

    private Flags() {
    }

    public static final class Value {
        private volatile Object value;

        public Value(Object defaultValue) {
            this.value = defaultValue;
        }

        public Object get() {
            return value;
        }

        /**
         * Returns the same field as get().
         */
        public Object value() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
