/*
 * Reports how an operation ends: onSuccess with a result, or onFailure with the error.
 */
package unnamed;

public interface AdCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
