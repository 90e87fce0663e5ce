/*
 * Reports a DocumentHeader event to the given callback whenever it is invoked.
 */
package app.chooser

class ChooseDocumentClick(
    private val onEvent: (DocumentListItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(DocumentListItem.DocumentHeader)
    }
}
