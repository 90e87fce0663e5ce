/*
 * Lists the navigation events the khata transaction screen can send through its onNavigate
 * callback.
 */
package app.khata3

sealed class CreateKhataTxnNavigation {
    internal object PickAttachmentNavigation : CreateKhataTxnNavigation()
    internal object DismissNavigation : CreateKhataTxnNavigation()
    internal object ShowSummaryNavigation : CreateKhataTxnNavigation()
    /**
     * The url is carried to the preview destination.
     */
    internal data class FilePreviewNavigation(val url: String) : CreateKhataTxnNavigation()
}
