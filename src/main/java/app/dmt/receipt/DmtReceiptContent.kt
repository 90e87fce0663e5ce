/*
 * Draws the receipt's share button as a padded icon-and-text button. Its enabled state is the
 * negation of maxsize.a(), and its click is a ShareReceiptAction built from the insets callback
 * and the onDone view model.
 */
package app.dmt.receipt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.IconTextButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import androidx.compose.foundation.lazy.LazyListState as p0_2

/**
 * Padding is applied only at the bottom and end, using margin_medium; top and start stay at zero.
 */
@Composable
fun DmtReceiptContent(maxsize: p0_2, insets: (DmtReceiptShareAction) -> Unit, onDone: DmtReceiptViewModel) {
    IconTextButton(
        maxsize = Modifier.padding(
            top = 0.dp,
            bottom = dimensionResource(R.dimen.margin_medium),
            start = 0.dp,
            end = dimensionResource(R.dimen.margin_medium)
        ),
        enabled = !maxsize.a(),
        textContent = DmtReceiptComposables.textPreviewLambda,
        icon = DmtReceiptComposables.iconPreviewLambda,
        buttonClick = ShareReceiptAction(insets, onDone)
    )
}
