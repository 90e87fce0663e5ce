package app.khata.reminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails

/**
 * The customer the reminder goes to: name, email, mobile and running balance ("N/A" for what is
 * missing). The readable form of CustomerDetailsSection, which is kept in its compiled
 * (explicit Composer) form and cannot be built.
 */
@Composable
fun CustomerDetails(details: CusDetails?) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_large))) {
        Text(text = "Customer Details", style = MaterialTheme.typography.h6)
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        DetailRow(R.string.text_customer_name, details?.name.orEmpty())
        DetailRow(R.string.text_customer_email, details?.email.takeUnless { it.isNullOrEmpty() } ?: "N/A")
        DetailRow(R.string.text_mobile_number, details?.mobile.takeUnless { it.isNullOrEmpty() } ?: "N/A")
        DetailRow(
            R.string.text_running_balance,
            details?.finalAmount.takeUnless { it.isNullOrEmpty() }
                ?.let { StringUtils.prependIfNotEmpty(it, stringResource(R.string.symbol_rupees)) } ?: "N/A"
        )
    }
}

@Composable
private fun DetailRow(label: Int, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(String.format(stringResource(R.string.append_colon_symbol), stringResource(label)))
        HorizontalSpacer()
        Text(value)
    }
    VerticalSpacer()
}
