/*
 * Wraps a nav-event callback as a no-argument action that sends Back.
 */
package agreement.webview

class BackEventAction(
    private val callback: (AgreementNavEvent) -> Unit,
): () -> Unit {
    override fun invoke() {
        callback(AgreementNavEvent.Back)
    }
}
