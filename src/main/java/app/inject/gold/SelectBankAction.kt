/*
 * Sends BankPickerEvent through the supplied callback each time it runs.
 */
package app.inject.gold

class SelectBankAction(
    private val onEvent: (AddBankEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AddBankEvent.BankPickerEvent)
    }
}
