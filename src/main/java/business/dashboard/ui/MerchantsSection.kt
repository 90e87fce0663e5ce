/*
 * Shows the new-merchants block: a caption, then a row with this month's count and the growth
 * percentage. The percentage is tinted according to the growth flag.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.HorizontalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.model.BusinessMerchants

internal class MerchantsSection(val merchants: BusinessMerchants) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            Text(
                stringResource(R.string.text_new_merchants),
                style = MaterialTheme.typography.caption
            )
            Row {
                // Both values are shown exactly as the strings provided, with no formatting here.
                Text(merchants.newMerchantsThisMonth, style = MaterialTheme.typography.subtitle2)
                HorizontalSpacer()
                // The first argument of copy is the text colour. Only the exact value "profit"
                // gives ColorPalette.divider; any other flag value, including a different case
                // such as "Profit", gives red.
                Text(
                    merchants.percentageForMerchants,
                    style = MaterialTheme.typography.subtitle2
                        .copy(
                            if (merchants.growthRateFlagForMerchants == "profit")
                                ColorPalette.divider
                            else androidx.compose.ui.graphics.Color.Red
                        )
                )
            }
        }
    }
}
