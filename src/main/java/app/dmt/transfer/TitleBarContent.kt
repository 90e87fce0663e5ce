/*
 * Top app bar showing the DMT title; its back arrow passes ReceiptNavigation.Back to the supplied
 * callback, so the caller decides where to navigate.
 */
package app.dmt.transfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.widget.TopAppBar

import com.renreren.mahaepay_aeps.R

class TitleBarContent(
    private val onBackClick: (ReceiptNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        val title= stringResource(R.string.text_dmt_title)
        TopAppBar(
            title = title,
            onBackClick = { onBackClick(ReceiptNavigation.Back) }
        )
    }
}
