/*
 * Renders one transfer as a card, with a status icon on a circle tinted by status on the left and
 * a details column on the right. The column stacks rows for date and status, transfer ID and total
 * amount, and bank charges and bank name, followed by the bank response line. A refund button
 * appears only for transfers flagged for refund. Tapping it hands the transfer's ID to the
 * caller's onRefundClick, so the card itself starts no request.
 */
package app.dmt.refund

import app.common.getStatusColor
import app.common.getStatusIcon
import app.ui.TextActionButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransfersData

@Composable
fun TransferDetailCard(resTransfer: TransfersData, onRefundClick: (Int) -> Unit) {
    // The outer row fills the width, so the details column can stretch into whatever space the
    // fixed-size icon leaves.
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_regular))
            .fillMaxWidth()
    ) {
        // Status icon centred in a circle tinted with the status colour
        Column(
            modifier = Modifier
                .size(size = dimensionResource(R.dimen.icon_size_regular))
                .background(color = getStatusColor(resTransfer.transferStatus), shape = CircleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(getStatusIcon(resTransfer.transferStatus)),
                contentDescription = null,
                modifier = Modifier
                    .size(size = dimensionResource(R.dimen.icon_size_extra_smaller))
            )
        }
        // fillMaxWidth here takes the width left after the icon, and the start padding keeps the
        // text off the circle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.margin_regular))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = resTransfer.addedon, style = MaterialTheme.typography.caption)
                val transferStatus = resTransfer.transferStatus
                // The status text takes the same colour as the icon circle, since both come from
                // getStatusColor with the same status value.
                Text(
                    text = transferStatus,
                    color = getStatusColor(transferStatus),
                    style = MaterialTheme.typography.caption
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The transfer ID is shown with a leading hash, so ID 1042 displays as "# 1042".
                Text(
                    text = "# ${resTransfer.maTransfersId}",
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2
                )
                // The amount is formatted through a string resource with totalAmount as its
                // argument, and SpaceBetween pushes it to the row's right end.
                Text(
                    text = stringResource(R.string.text_receipt_amount_rupee, resTransfer.totalAmount),
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The label and the amount come from two resources joined with no separator
                // between them, so any spacing must live in the resources.
                Text(
                    text = stringResource(R.string.text_bank_charges) + stringResource(R.string.symbol_rupees_amount, resTransfer.bankCharges),
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
                    style = MaterialTheme.typography.body2
                )
                Text(
                    text = resTransfer.agentBankName,
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2
                )
            }
            // A null bankResponse becomes an empty string, so the line still renders, showing the
            // label with an empty value.
            Text(
                text = stringResource(R.string.text_bank_response) +
                    stringResource(R.string.append_colon_prefix, resTransfer.bankResponse ?: ""),
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
                style = MaterialTheme.typography.button
            )
            // This is an exact, case-sensitive match, so any other value, including "yes" or null,
            // hides the refund button.
            if (resTransfer.refundFlag == "YES") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_small)),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The lambda captures this card's transfer, so each button reports its own
                    // maTransfersId.
                    TextActionButton(
                        text = stringResource(R.string.text_refund),
                        onClick = { onRefundClick(resTransfer.maTransfersId) }
                    )
                }
            }
        }
    }
}
