/*
 * Draws one recharge plan as a horizontal row: the rupee amount sits in a fixed-width,
 * primary-coloured text on the left, then a spacer, then a stacked column of plan text. Nothing
 * here is clickable; the card only renders the fields of the PlanItem it receives.
 */
package app.recharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.HorizontalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.model.recharge.PlanItem

@Composable
fun PlanCard(item: PlanItem) {
    Row(Modifier.padding(dimensionResource(R.dimen.margin_regular)).fillMaxWidth()) {
        // The amount is formatted through a string resource that takes item.amount as its
        // argument. The fixed dp_90 width means the text column starts at the same offset whatever
        // the amount's length.
        Text(
            text = stringResource(R.string.symbol_rupees_amount, item.amount),
            modifier = Modifier.width(dimensionResource(R.dimen.dp_90))
                .padding(dimensionResource(R.dimen.margin_regular)),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary, fontSize = 15.sp)
        )
        HorizontalSpacer()
        Column {
            // The validity and plan-name lines are left out entirely when null, so the column
            // shrinks instead of showing blanks.
            item.validity?.let { validity ->
                Text(
                    text = stringResource(R.string.text_validity) + " " + validity,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_extra_small)),
                    style = MaterialTheme.typography.body1.copy(fontSize = 14.sp)
                )
            }
            item.planName?.let { planName ->
                Text(text = planName, modifier = Modifier.padding(dimensionResource(R.dimen.margin_extra_small)),
                    style = MaterialTheme.typography.body1.copy(fontSize = 14.sp)
                )
            }
            // The description, by contrast, always gets a Text, which is empty when the
            // description is null.
            Text(text = item.description ?: "", modifier = Modifier.padding(dimensionResource(R.dimen.margin_extra_small)),
                style = MaterialTheme.typography.body1.copy(fontSize = 14.sp))
        }
    }
}
