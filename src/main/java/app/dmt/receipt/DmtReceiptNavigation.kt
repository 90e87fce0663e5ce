package app.dmt.receipt

/** Where the DMT receipt screen asks to go: back to the previous screen, or home. */
sealed class DmtReceiptNavigation {
    object Back : DmtReceiptNavigation()
    object Home : DmtReceiptNavigation()
}
