package app.balance

import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem

/** Where the balance-transfer (retailer list) screen leads. */
sealed class BalanceTransferNavigation {
    object Back : BalanceTransferNavigation()

    /** "Transfer to network": the wallet transfer form. */
    object TransferToNetwork : BalanceTransferNavigation()

    /** A retailer picked from the list: its page (transactions, credit, reversal). */
    data class Retailer(val item: RetailersDataItem) : BalanceTransferNavigation()
}
