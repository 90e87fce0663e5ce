/*
 * Navigation callback that ignores every event it receives.
 */
package app.cashin

object NavigationEventNoOp : (CashInHomeNavigation) -> Unit {
    override fun invoke(navigation: CashInHomeNavigation) {}
}
