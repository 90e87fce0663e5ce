/*
 * Defines two composable lambdas for the BT QR screen and exposes them through the public
 * topBarSlot and footerSlot aliases, keeping the implementations private. The top bar lambda only
 * calls showEmptyState. The footer is a LazyItemScope lambda, which BtQrContentBuilder adds as the
 * last list item. It draws a medium spacer, then a centered row with two fixed-size logos, then a
 * centered column with a service caption above a third logo.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.HorizontalSpacer
import app.ui.Spacer
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.R

/**
 * Composable lambdas used by the BT QR screen
 */
internal object BtQrComposables {
    /** Shows the empty state */
    private val EmptyTopBar: @Composable () -> Unit = {
        showEmptyState()
    }

    /**
     * See [EmptyTopBar]
     */
    val topBarSlot: @Composable () -> Unit = EmptyTopBar

    /** Merchant look and feel */
    private val MerchantFooter: @Composable LazyItemScope.() -> Unit = {
        Spacer(size = dimensionResource(R.dimen.margin_medium))
        // Logos
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both logos use the same 82 by 30 dp box, so the row stays balanced on either side of
            // the spacer between them.
            Image(
                painter = painterResource(R.drawable.bhim_logo),
                contentDescription = null,
                modifier = Modifier.size(width = 82.dp, height = 30.dp)
            )
            // The gap between the two logos is HorizontalSpacer's default width, because no size
            // is passed.
            HorizontalSpacer()
            Image(
                painter = painterResource(R.drawable.upi_logo),
                contentDescription = null,
                modifier = Modifier.size(width = 82.dp, height = 30.dp
                )
            )
        }
        // Merchant service text
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This caption uses the subtitle2 style, the same style as the prompt in the QR item,
            // so the two texts match.
            Text(
                text = stringResource(R.string.text_merchant_service_provided_by),
                style = MaterialTheme.typography.subtitle2
            )
            // Only the height is fixed at 40 dp. The width follows the image's own proportions
            // inside the full-width column.
            Image(
                painter = painterResource(R.drawable.bom_logo),
                contentDescription = null,
                modifier = Modifier.height(40.dp)
            )
        }
    }

    /**
     * See [MerchantFooter]
     *
     * @see [BtQrContentBuilder]
     */
    val footerSlot: @Composable LazyItemScope.() -> Unit = MerchantFooter
}
