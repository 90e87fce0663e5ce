/*
 * Turns a clicked URL into an OpenPdfPreview event sent to onNavigate.
 */
package app.cashin

class PdfUrlMapper(
    private val onNavigate: (CashInHomeNavigation) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        onNavigate(CashInHomeNavigation.OpenPdfPreview(url))
    }
}
