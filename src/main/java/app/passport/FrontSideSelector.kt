/*
 * When invoked, sends the front-side event to the given event callback.
 */
package app.passport

internal class FrontSideSelector(
    private val onEvent: (PassportUploadEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(PassportUploadEvent.FrontSideEvent)
    }
}
