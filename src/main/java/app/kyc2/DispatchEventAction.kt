/*
 * Zero-argument callback that always sends PersonalInfoEvent.Dismissed, never Confirmed.
 */
package app.kyc2

class DispatchEventAction(
    val onEvent: (PersonalInfoEvent) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onEvent(PersonalInfoEvent.Dismissed)
    }
}
