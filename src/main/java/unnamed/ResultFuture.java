/*
 * A CompletableFuture of Object that adds no behavior.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Object> {
}
