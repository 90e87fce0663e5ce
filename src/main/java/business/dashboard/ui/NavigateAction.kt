/*
 * A callback that always sends ImageUploadEvent.Back to the navigation handler.
 */
package business.dashboard.ui

class NavigateAction(
    private val onNavigate: (ImageUploadEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onNavigate(ImageUploadEvent.Back)
    }
}
