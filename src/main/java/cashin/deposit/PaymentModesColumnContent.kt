/*
 * Draws a full-width, padded LazyColumn whose rows come from PaymentModesLazyList. Each loaded
 * payment mode appears as a tappable label that reports the chosen mode to onSelect.
 */
package cashin.deposit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.model.PaymentModes
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.UiModel

/**
 * Renders the content slot with a LazyColumn of payment mode labels.
 */
class PaymentModesColumnContent(
    private val paymentModesState: UiModel<List<PaymentModes>>,
    private val onSelect: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A new PaymentModesLazyList is built each time the list content runs. It keeps only its
        // two inputs.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(dimensionResource(R.dimen.margin_medium))
        ) { PaymentModesLazyList(paymentModesState, onSelect).invoke(this) }
    }
}
