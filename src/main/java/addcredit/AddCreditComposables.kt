/*
 * Holds a lazy-list item body that shows the payment-option prompt at full width, padded by the
 * regular margin and framed by a Spacer above and below, so a lazy list can reuse it as one item.
 */
package addcredit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

object AddCreditComposables {
    val paymentOptionsContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer()
        Text(
            stringResource(R.string.text_selection_payment_option),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(dimensionResource(id = R.dimen.margin_regular)),
        )
        Spacer()
    }
}
