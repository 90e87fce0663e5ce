/*
 * Keeps reusable composable lambdas for the receipt screen as vals in one object, so each is
 * created once and the same instance is passed wherever it is used. Some have a RowScope or
 * LazyItemScope receiver to fit button content or lazy list item slots.
 */
package receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.icons.receiptIcon
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R

internal object ReceiptComposables {
    val textPreview: @Composable () -> Unit = {
        Text(stringResource(R.string.text_preview))
    }
    /**
     * The null contentDescription means accessibility services treat the icon as decorative.
     */
    val iconPreview: @Composable () -> Unit = {
        Icon(
            receiptIcon(),
            contentDescription = null,
        )
    }

    /**
     * Unlike the other labels, this text is a literal and not a string resource.
     */
    val additionalDetailsButton: @Composable (RowScope.() -> Unit) = {
        Text("Additional Details")
    }

    // Spacer composables
    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        VerticalSpacer(dimensionResource(R.dimen.dp_48))
    }

    // Retry button composable
    val retryButton:
        @Composable
        (RowScope.() -> Unit) =
        {
            Text(stringResource(R.string.text_retry_this_transaction))
        }
}
