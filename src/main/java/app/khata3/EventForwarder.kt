/*
 * Wraps a navigation callback as a file-path handler that emits FilePreviewNavigation.
 */
package app.khata3

class EventForwarder(private val callback: (CreateKhataTxnNavigation) -> Unit) : (String) -> Unit {
    override fun invoke(filePath: String) {
        callback(CreateKhataTxnNavigation.FilePreviewNavigation(filePath))
    }
}
