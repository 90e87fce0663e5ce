/*
 * Holds fixed composable lambdas as properties of one object, so every call site reuses the same
 * lambda instances instead of building new ones on each recomposition. Each lambda renders a
 * string resource, the receipt icon or the progress spinner.
 */
package app.dmt.receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R
import app.ui.ProgressSpinner as Loader
import app.icons.receiptIcon

object DmtReceiptComposables {
    val textPreviewLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.text_preview))
    }

    /**
     * With a null contentDescription, accessibility services treat the icon as decorative.
     */
    val iconPreviewLambda: @Composable () -> Unit = {
        Icon(receiptIcon(), contentDescription = null)
    }

    /**
     * The RowScope receiver means this lambda can only run inside a row-shaped slot, such as
     * button content.
     */
    val tryAnotherBankLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_try_with_another_bank), textAlign = TextAlign.Center)
    }

    val loadingLambda: @Composable () -> Unit = {
        Loader()
    }

    val tryAnotherBankLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_try_with_another_bank), textAlign = TextAlign.Center)
    }
}
