/*
 * Click callback that always sends NavigationEvent.Back to onSelect.
 */
package app.lead.proof

class DefaultDocumentSelectAction(
        private val onSelect: (NavigationEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelect(NavigationEvent.Back)
    }
}
