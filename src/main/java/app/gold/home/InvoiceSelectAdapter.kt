/*
 * Function object turning an invoice string pair into an InvoiceNavigation event for onNavigate.
 */
package app.gold.home

class InvoiceSelectAdapter(
    private val onNavigate: (GoldNavigation) -> Unit,
) : (Pair<String, String>) -> Unit {
    override fun invoke(invoice: Pair<String, String>) {
        onNavigate(GoldNavigation.InvoiceNavigation(invoice.first, invoice.second))
    }
}
