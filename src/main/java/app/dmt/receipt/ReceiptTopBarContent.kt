package app.dmt.receipt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import app.widget.TopAppBar

/**
 * Top bar of the DMT receipt screen; its back action sends [DmtReceiptShareAction.ShareNone].
 */
@Composable
fun ReceiptTopBarContent(onEvent: (DmtReceiptShareAction) -> Unit) {
    // Keyed on onEvent, the back lambda keeps its identity across recompositions until onEvent
    // changes.
    TopAppBar(
        title = stringResource(R.string.title_dmt_receipt),
        onBack = remember(onEvent) { { onEvent(DmtReceiptShareAction.ShareNone) } }
    )
}
