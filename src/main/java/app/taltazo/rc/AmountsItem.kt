/*
 * Renders a summary block of three rupee amounts inside a lazy list item: issue and security
 * amounts, then a divider and a bold total. Each amount arrives as Compose state holding an
 * already formatted string. It is read during composition and inserted into the same rupee string
 * resource, so a change to any of these states recomposes this block's text.
 */
package app.taltazo.rc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer

/**
 * These states are only read here and never written; totalAmount being mutable lets the caller
 * share one holder with the code that updates it.
 */
internal class AmountsItem(
    private val issueAmount: State<String>,
    private val securityAmount: State<String>,
    private val totalAmount: MutableState<String>
) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        Divider()
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        // SpaceBetween across the full width puts the label at the left edge and the value at the
        // right edge, centred vertically.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(text = stringResource(R.string.text_issue_amount))
            Text(text = stringResource(R.string.symbol_rupees_amount, issueAmount.value))
        }
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(text = stringResource(R.string.text_security_amount))
            Text(text = stringResource(R.string.symbol_rupees_amount, securityAmount.value))
        }
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        Divider()
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.text_total_amount),
                style = MaterialTheme.typography.body2.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(R.string.symbol_rupees_amount, totalAmount.value),
                style = MaterialTheme.typography.body2.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}
