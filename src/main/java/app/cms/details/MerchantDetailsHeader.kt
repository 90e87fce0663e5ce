/*
 * Renders a lazy-list header item with the merchant name in h6 style, placed between two
 * regular-margin spacers. The name comes from the data field of the UiModel given at construction.
 */
package app.cms.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.cms.CMSMerchantDetails
import com.renreren.shared.result.UiModel

/**
 * Header showing basic merchant details
 */
internal class MerchantDetailsHeader(
    val dataModel: UiModel<Any>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        Spacer(dimensionResource(R.dimen.margin_regular))

        // When the data is null, no title is drawn, but both spacers still appear, so the header
        // keeps its vertical spacing.
        val details = dataModel.data as CMSMerchantDetails?
        if (details != null) {
            // The text gets medium horizontal and regular vertical padding, which adds to the
            // spacers above and below.
            Text(
                text = details.merchantName,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_medium),
                    vertical = dimensionResource(R.dimen.margin_regular)
                ),
                style = MaterialTheme.typography.h6
            )
        }

        Spacer(dimensionResource(R.dimen.margin_regular))
    }

}
