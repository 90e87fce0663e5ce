package app.component

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/** A transaction's order id under its caption ("Transaction ID: ..."); tapping it calls [onClick]. */
@Composable
fun showOrderId(orderId: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Text(
        text = stringResource(R.string.text_transaction_id) + ": " + orderId,
        modifier = modifier.clickable { onClick() },
        style = MaterialTheme.typography.caption,
    )
}
