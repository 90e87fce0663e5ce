/*
 * Adds a full-width outlined Cancel button below a medium spacer as one lazy-list item.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.OutlinedButton
import com.renreren.mahaepay_aeps.R

/**
 * Cancel button, added only once a product list is loaded. It resets the vehicle and mobile fields
 * through TaltazoCancelAction.
 */
class TaltazoCancelButtonItem(
    private val onCancel: (Unit) -> Unit,
    private val vehicleNumberField: FormField,
    private val mobileNumberField: FormField,
) {
    /**
     * This runs as an extension on LazyItemScope, so it can only be called inside an item block,
     * as TaltazoBuyLazyColumn does.
     */
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
        // The button is always enabled, so it works even while loading. A new TaltazoCancelAction
        // is created on each recomposition, holding the same callback and fields.
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.margin_medium))
                .height(height = dimensionResource(id = R.dimen.button_height_regular)),
            text = stringResource(id = R.string.text_cancel),
            enabled = true,
            onClick = TaltazoCancelAction(
                onCancel = onCancel,
                vehicleNumberField = vehicleNumberField,
                mobileNumberField = mobileNumberField,
            ),
        )
    }
}
