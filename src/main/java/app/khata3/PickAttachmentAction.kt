/*
 * Turns a click into a PickAttachmentNavigation event.
 */
package app.khata3

class PickAttachmentAction(
    private val onNavigate: (CreateKhataTxnNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigate(CreateKhataTxnNavigation.PickAttachmentNavigation)
}
