/*
 * Sends BranchPickerEvent through the supplied callback each time it runs.
 */
package app.inject.gold

class SelectBranchAction(
    private val onEvent: (AddBankEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AddBankEvent.BranchPickerEvent)
    }
}
