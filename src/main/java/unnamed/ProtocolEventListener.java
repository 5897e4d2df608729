/*
 * Callback contract for request and response events such as cancellation, errors, progress,
 * request sent and response received. Each callback gets an index, SourceId and PayloadInfo, and
 * all but onCancelled also get a TransferInfo.
 */
package unnamed;

import java.io.IOException;

public interface ProtocolEventListener {
	void onCancelled(int index, SourceId sourceId, PayloadInfo payload);

	void onError(int index, SourceId sourceId, TransferInfo transfer, PayloadInfo payload, IOException error, boolean cancelled);

	void onProgress(int index, SourceId sourceId, TransferInfo transfer, PayloadInfo payload, int attempt);

	void onRequestSent(int index, SourceId sourceId, TransferInfo transfer, PayloadInfo payload);

	void onResponseReceived(int index, SourceId sourceId, TransferInfo transfer, PayloadInfo payload);
}
