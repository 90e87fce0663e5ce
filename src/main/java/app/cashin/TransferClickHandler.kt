/*
 * Click callback that emits NavigateBack through onNavigate each time it is called.
 */
package app.cashin

class TransferClickHandler(
    private val onNavigate: (CashInHomeNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CashInHomeNavigation.NavigateBack)
    }
}
