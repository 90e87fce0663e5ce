/*
 * Function object wrapping submitted text in ReceiptNavigation for the onNavigate callback.
 */
package app.gold.home

class TextSubmitAdapter(
    private val onNavigate: (GoldNavigation) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onNavigate(GoldNavigation.ReceiptNavigation(text))
    }
}
