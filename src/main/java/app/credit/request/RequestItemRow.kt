/*
 * Renders one credit request as a list row: a round status badge on the left, and on the right the
 * added date and status, name, reference and display amount, requested amount, then either an
 * updated-date footer or, for pending requests, Accept and Reject buttons. The status string
 * drives the badge tint, the icon and the status text colour through getStatusColor and
 * getStatusIcon. A null item or property is skipped where the value is guarded with let, and shows
 * as the text "null" where it is put into a string. The accept and reject callbacks receive the
 * row's item and are attached only for pending rows.
 */
package app.credit.request

import app.common.getStatusColor
import app.common.getStatusIcon
import app.ui.TextActionButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.Spacer
import com.renreren.model.CreditRequestListItem
import com.renreren.mahaepay_aeps.R

@Composable
fun RequestItemRow(
    item: CreditRequestListItem?,
    onAccept: (CreditRequestListItem) -> Unit,
    onReject: (CreditRequestListItem) -> Unit,
    showActions: Boolean
) {
    // A missing item or status yields the string "null" here, because Kotlin's toString on a null
    // receiver returns that text; this one value feeds both the badge tint and the icon lookup.
    val status = item?.requestStatus.toString()
    val tint = getStatusColor(status)
    Row(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_regular))
            .fillMaxWidth()
    ) {
        // Circular badge: the status tint fills a CircleShape behind a smaller, centred status
        // icon.
        Column(
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_size_regular))
                .background(tint, CircleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(getStatusIcon(status)),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller))
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.margin_regular))
        ) {
            // The added date sits on the left and the status on the right; each Text is left out
            // when its value is null, and the status text is coloured by getStatusColor on the raw
            // status.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                item?.addedOn?.let { text ->
                    Text(
                        text = text,
                        style = MaterialTheme.typography.caption,
                    )
                }
                item?.requestStatus?.let { text ->
                    Text(
                        text = text,
                        color = getStatusColor(text),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
            item?.getName()?.let { name ->
                Text(
                    text = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = dimensionResource(R.dimen.margin_small)),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // The reference id and display amount are put into strings, so a null item or value
            // shows as the literal text "null".
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "${item?.mappedReferenceId}",
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2,
                )
                Text(
                    text = "${item?.getDisplayAmount()}",
                    modifier = Modifier,
                    style = MaterialTheme.typography.body2,
                )
            }
            // The requested amount is passed as text into a formatted string resource, and it also
            // shows as "null" when absent.
            Text(
                text = stringResource(
                    R.string.text_request_amount_rupee_symbol, "${item?.amountRequested}"
                ),
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.margin_small)),
                style = MaterialTheme.typography.button,
            )
            // Non-pending rows, including a null item or status, get a divider and the updated
            // date; a null updatedOn gives an empty line. The match is an exact, case-sensitive
            // comparison with "PENDING".
            if (item?.requestStatus != "PENDING") {
                Spacer()
                Divider()
                Spacer()
                Text(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_small)),
                    text = item?.updatedOn?.let {
                        stringResource(R.string.text_updated_date, it)
                    } ?: "",
                    style = MaterialTheme.typography.button,
                )
            }
            // This branch and the one above never both apply: pending rows show buttons only when
            // showActions is true, and otherwise show neither section. The equality can only hold
            // for a non-null item, which is the value the click lambdas pass on.
            if (showActions && item?.requestStatus == "PENDING") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_small)),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Accept and Reject use the same size and padding, and each forwards this
                    // row's item to its own callback.
                    TextActionButton(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.widget_width_normal))
                            .height(dimensionResource(R.dimen.widget_height_normal))
                            .padding(dimensionResource(R.dimen.margin_regular)),
                        text = stringResource(R.string.text_accept),
                        contentDescription = stringResource(R.string.text_success),
                        onClick = { onAccept(item) }
                    )
                    TextActionButton(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.widget_width_normal))
                            .height(dimensionResource(R.dimen.widget_height_normal))
                            .padding(dimensionResource(R.dimen.margin_regular)),
                        text = stringResource(R.string.text_reject),
                        contentDescription = stringResource(R.string.text_failed),
                        onClick = { onReject(item) }
                    )
                }
            }
        }
    }
}
