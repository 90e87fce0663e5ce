/*
 * Composable that forwards the transfer and refund callback to TransferDetailCard unchanged.
 */
package app.dmt.refund

import androidx.compose.runtime.Composable
import com.renreren.model.TransfersData

@Composable
fun TransferDetailCardWrapper(resTransfer: TransfersData, onRefundClick: (Int) -> Unit) {
    TransferDetailCard(
        resTransfer = resTransfer,
        onRefundClick = onRefundClick
    )
}
