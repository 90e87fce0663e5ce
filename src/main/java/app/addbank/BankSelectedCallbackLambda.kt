/*
 * Zero-argument callback that sends UiEvent.Confirmed to the wrapped onBankSelected handler.
 */
package app.addbank

class BankSelectedCallbackLambda(
    val onBankSelected: (UiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBankSelected(UiEvent.Confirmed)
    }
}
