/*
 * Shows the DMT title bar. A back click sends DismissEvent through DmtLoginBackAction, which is
 * remembered per onAction, so a new callback gets a new action.
 */
package app.dmt.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

@Composable
fun DmtLoginTopBar(
    onAction: (TransferEvent) -> Unit
) {
    TopAppBar(
        title = stringResource(R.string.text_dmt_title),
        onBackClick = remember(onAction) { DmtLoginBackAction(onAction) }
    )
}
