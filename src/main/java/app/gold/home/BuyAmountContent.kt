/*
 * Shows the gold buy screen, forwarding its success amount string to onChange.
 */
package app.gold.home

import androidx.compose.runtime.Composable
import app.gold.compose.GoldBuyScreen

@Composable
fun BuyAmountContent(onChange: (amountStr: String) -> Unit) {

    GoldBuyScreen(
        onSuccess = onChange,
    )
}
