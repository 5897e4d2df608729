/*
 * An unchecked exception whose message shows the response's code and text, for example "HTTP 404
 * Not Found". The response itself is transient.
 */
package unnamed;

public final class ResultException extends RuntimeException {
    public final transient HttpResponse result;

    public ResultException(HttpResponse result) {
        super("HTTP " + result.raw.code + " " + result.raw.message);
        this.result = result;
    }
}
