package unnamed;

public final class ResultException extends RuntimeException {
    public final transient Result2 result;

    public ResultException(Result2 result) {
        super("HTTP " + result.raw.code + " " + result.raw.message);
        this.result = result;
    }
}
