/*
 * Shows the gold sell screen, forwarding its success amount string to onChange.
 */
package app.gold.home

import androidx.compose.runtime.Composable
import app.gold.sell.GoldSellScreen

@Composable
fun SellAmountContent(onChange: (amountStr: String) -> Unit) {

    GoldSellScreen(
        onSuccess = onChange
    )
}
