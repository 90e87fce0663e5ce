/*
 * Click callback that emits NavigateToDeposit through onNavigate.
 */
package app.cashin

class DepositClickHandler(
    private val onNavigate: (CashInHomeNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigate(CashInHomeNavigation.NavigateToDeposit)
    }
}
