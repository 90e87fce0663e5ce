/*
 * Composable that draws one biller by handing it and the selection callback to BillerItem.
 */
package app.recharge

import androidx.compose.runtime.Composable
import com.renreren.model.recharge.BillerDetails

@Composable
fun BillerDetailsContent(billerDetails: BillerDetails, onBillerSelected: (BillerDetails) -> Unit) {
    BillerItem(billerDetails, onBillerSelected)
}
