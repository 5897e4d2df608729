/*
 * Carries the ApiHandlerContext that is passed with an identifier to an IdentifierHandler.
 */
package unnamed;

public final class HandledCallback {
    public final ApiHandlerContext context;

    public HandledCallback(ApiHandlerContext context) {
        this.context = context;
    }
}
