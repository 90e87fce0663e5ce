/*
 * Holds fixed composable lambdas used as slot content on the cash withdrawal screen: the toolbar
 * content, the add-bank card content, a disabled placeholder list item and the history button
 * label. Each is an object property, so every caller passes the same single instance by reference.
 */
package app.cash.withdrawal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.PaymentModeEmptyItem
import app.balance.ui.GoldBrushPreviews
import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.layout.RowScope as o_2

object CashWithdrawalComposables {

    val toolbarContent: @Composable (o_2) -> Unit = {
        GoldBrushPreviews.PreviewSteps(it)
    }

    val addBankButtonContent: @Composable () -> Unit = {
        IconMessage(
            text = stringResource(id = R.string.text_add_bank),
            icon = R.drawable.ic_add
        )
    }

    val itemContent: @Composable LazyItemScope.() -> Unit = {
        PaymentModeEmptyItem(enabled = false)
    }

    val historyButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.text_history),
            color = MaterialTheme.colors.primary,
        )
    }
}
