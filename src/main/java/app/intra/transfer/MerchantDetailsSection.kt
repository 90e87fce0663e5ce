/*
 * Renders a merchant's details in a full-width column padded by margin_medium. It has a heading
 * label, a divider, then five label and value rows: mobile, name, company, user type and location.
 * Labels use the button typography and values use the caption typography.
 */
package app.intra.transfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.intra.MerchantDetails
import app.ui.LabelledValueRow
import app.ui.ClearableLabel
import app.ui.Spacer as VerticalSpacer
import app.interceptor.StringUtils

@Composable
fun MerchantDetailsSection(details: MerchantDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_medium))
    ) {
        ClearableLabel(stringResource(id = R.string.text_merchant_details), false, Alignment.TopStart)
        // The divider gets margin_small vertical padding, and the spacer that follows adds another
        // margin_small gap.
        Divider(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.margin_small)
            )
        )
        VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
        LabelledValueRow(
            label = stringResource(id = R.string.text_mobile_number),
            value = details.mobile,
            labelStyle = MaterialTheme.typography.button,
            valueStyle = MaterialTheme.typography.caption
        )
        // The spacers between rows use VerticalSpacer's default size, not a dimension resource.
        VerticalSpacer()
        LabelledValueRow(
            label = stringResource(id = R.string.text_name),
            value = details.name,
            labelStyle = MaterialTheme.typography.button,
            valueStyle = MaterialTheme.typography.caption
        )
        VerticalSpacer()
        // Company and user type go through StringUtils.valueOrNa, while mobile and name are shown
        // exactly as the model holds them.
        LabelledValueRow(
            label = stringResource(id = R.string.text_company),
            value = StringUtils.valueOrNa(details.company),
            labelStyle = MaterialTheme.typography.button,
            valueStyle = MaterialTheme.typography.caption
        )
        VerticalSpacer()
        LabelledValueRow(
            label = stringResource(id = R.string.text_user_merchant_type),
            value = StringUtils.valueOrNa(details.userType),
            labelStyle = MaterialTheme.typography.button,
            valueStyle = MaterialTheme.typography.caption
        )
        VerticalSpacer()
        // Location joins the city, passed through valueOrNa, with the state, which is not. For
        // example, city "Pune" and state "MH" give "Pune, MH". Label and value are passed by
        // position here.
        LabelledValueRow(
            stringResource(R.string.text_location),
            "${StringUtils.valueOrNa(details.city)}, ${details.state}",
            labelStyle = MaterialTheme.typography.button,
            valueStyle = MaterialTheme.typography.caption
        )
    }
}
