/*
 * Holds an Api built around the delegate passed to the constructor; the delegate is stored as it
 * is.
 */
package unnamed;

public final class ApiHandlerContext {
    public final Api api;

    public ApiHandlerContext(Object delegate) {
        this.api = new Api(delegate);
    }

    public static final class Api {
        public final Object delegate;

        public Api(Object delegate) {
            this.delegate = delegate;
        }
    }
}
