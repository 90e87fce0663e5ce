/*
 * Draws a merchant's header as a horizontal row: a circular, slightly raised card holding the
 * merchant's avatar, a spacer, then the merchant's name. Invoking the object composes this row
 * from the stored merchant.
 */
package app.cms.details

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.cms.MerchantItem
import app.ui.HorizontalSpacer

class MerchantNameContent(private val merchant: MerchantItem) {
    @Composable
    operator fun invoke() {
        // Vertical centring keeps the name text level with the middle of the fixed-size round
        // badge.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round badge in front of the merchant's name
            Card(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_45)),
                shape = CircleShape,
                elevation = dimensionResource(R.dimen.margin_extra_small)
            ) {
                // The first parentheses build the avatar object and the second invoke it, so the
                // avatar is composed inside the clipped card.
                MerchantAvatarContent(merchant)()
            }
            HorizontalSpacer()

            // The name is read from the merchant on every recomposition.
            val merchantName = merchant.merchantName

            Text(
                text = merchantName,
                modifier = Modifier.padding(
                    dimensionResource(
                        R.dimen.margin_extra_small
                    )
                ),
            )
        }
    }
}
