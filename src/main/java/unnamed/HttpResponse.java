/*
 * Pairs a raw status code and message with a body of any type. isSuccessful accepts only codes 200
 * through 299, so a 304 or 404 counts as unsuccessful.
 */
package unnamed;

public final class HttpResponse {
    public final Raw raw;
    public final Object body;

    public HttpResponse(Raw raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    public static final class Raw {
        public final int code;
        public final String message;

        public Raw(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
