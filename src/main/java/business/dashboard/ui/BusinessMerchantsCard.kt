/*
 * Draws one full-width rounded card for a BusinessMerchants value. On the left, a centred column
 * shows a heading over totalMerchantBase. On the right, a second rounded surface hosts whatever
 * MerchantsSection builds for the same value. The Row's SpaceBetween arrangement pushes the two
 * columns to opposite edges.
 */
package business.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.BusinessMerchants

@Composable
fun BusinessMerchantsCard(businessMerchants: BusinessMerchants) {
    // margin_regular sets both the outer padding and the corner radius, so changing it alters the
    // gap and the rounding together.
    Surface(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
        color = MaterialTheme.colors.onPrimary
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_large)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.text_total_merchants),
                    style = MaterialTheme.typography.h6
                )
                // totalMerchantBase goes straight to Text, so any number formatting must happen
                // before the value reaches this card.
                Text(
                    text = businessMerchants.totalMerchantBase,
                    style = MaterialTheme.typography.h3
                )
            }

            Column {
                Surface(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_regular)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
                    color = MaterialTheme.colors.onError
                ) {
                    // MerchantsSection returns a composable lambda, and the trailing () invokes it
                    // so its content is emitted inside this inner Surface.
                    MerchantsSection(businessMerchants)()
                }
            }
        }
    }
}
