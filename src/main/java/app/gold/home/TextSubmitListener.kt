/*
 * Sends each received string to navigationSideEffect wrapped as a ReceiptNavigation event.
 */
package app.gold.home

class TextSubmitListener(
    private val navigationSideEffect: (GoldNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        navigationSideEffect(GoldNavigation.ReceiptNavigation(it))
    }
}
