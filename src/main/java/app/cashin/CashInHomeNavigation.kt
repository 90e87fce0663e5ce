/*
 * A closed set of events that the cash-in home UI sends upward through its onNavigate callbacks.
 */
package app.cashin

/**
 * Navigation events for CashInHome screen.
 */
sealed class CashInHomeNavigation {
    data class OpenPdfPreview(val url: String) : CashInHomeNavigation() {
        /**
         * toString uses the label PdfPreviewNavigation instead of the class name.
         */
        override fun toString() = "PdfPreviewNavigation(url=$url)"
    }
    object NavigateToDeposit : CashInHomeNavigation()
    object NavigateBack : CashInHomeNavigation()
}
