/*
 * Shows a customer's details as a padded column with a heading and four label/value rows: name,
 * email, mobile number and running balance. Each value is read from the `details` State during
 * composition, so replacing the `CusDetails` in that State redraws the rows. When `details` holds
 * null, the name row is blank and the other three rows show "N/A".
 */
package app.khata.reminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails

/**
 * Composable content lambda built around a State, not a plain value, so the State is read at draw
 * time rather than captured when the lambda is built.
 */
class CustomerDetailsSection(private val details: State<CusDetails?>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Worked number: changed = 2 gives 2 and 0xb = 2, so when the composer also reports
        // skipping, the earlier output is kept; changed = 3 gives 3, and the column is emitted
        // again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The outer padding comes from the margin_large dimension resource, so it follows the
        // device's resource qualifiers rather than a fixed dp value.
        Column(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.margin_large))
        ) {
            Text(text = "Customer Details", style = MaterialTheme.typography.h6)
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))

            //***************** row 1 **********
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Every label passes a field name through the append_colon_symbol format string,
                // so changing that resource changes the label text of all four rows.
                Text(
                    text = String.format(
                        stringResource(id = R.string.append_colon_symbol),
                        stringResource(id = R.string.text_customer_name)
                    )
                )
                HorizontalSpacer()
                // Unlike the other rows, a null name or null details shows an empty string, not
                // "N/A".
                Text(text = this@CustomerDetailsSection.details.value?.name ?: "")
            }
            VerticalSpacer()
            //***************** row 2 **********
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = String.format(
                        stringResource(id = R.string.append_colon_symbol),
                        stringResource(id = R.string.text_customer_email)
                    )
                )
                HorizontalSpacer()
                // An empty email string is treated like a missing one; the `!!` branch runs only
                // after isNullOrEmpty returned false.
                Text(
                    text = if (details.value?.email.isNullOrEmpty()) "N/A" else details.value?.email!!
                )
            }
            VerticalSpacer()
            //***************** row 3 **********
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = String.format(
                        stringResource(id = R.string.append_colon_symbol),
                        stringResource(id = R.string.text_mobile_number)
                    )
                )
                HorizontalSpacer()
                Text(
                    text = if (details.value?.mobile.isNullOrEmpty()) "N/A" else details.value?.mobile!!
                )
            }
            VerticalSpacer()
            //***************** row 4 **********
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = String.format(
                        stringResource(
                            id = R.string.append_colon_symbol
                        ),
                        stringResource(id = R.string.text_running_balance)
                    )
                )
                HorizontalSpacer()
                // The balance is shown as "N/A" when absent or empty; otherwise the amount and the
                // rupee symbol resource are handed to StringUtils.prependIfNotEmpty.
                Text(
                    text = if (details.value?.finalAmount.isNullOrEmpty()) "N/A" else
                        StringUtils.prependIfNotEmpty(
                            details.value?.finalAmount!!,
                            stringResource(
                                R.string.symbol_rupees
                            )
                        )
                )
            }
        }
    }
}
