/*
 * Adds a Next button below a large spacer. The button stays disabled until both form fields pass
 * their checks, and it shows a spinner while the shared isLoading state is true.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.FormField
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType

/**
 * Next button used while no product list is loaded. It submits the vehicle number, buy type and
 * mobile number through TaltazoSubmitAction.
 */
class TaltazoNextButtonItem(
    private val mobileNumberState: FormField,
    private val vehicleNumberState: FormField,
    private val isLoading: MutableState<Boolean>,
    private val stateFlags: Int,
    private val onSubmit: (
        taltazoLastFour: String,
        taltazoType: String?,
        mobileNo: String,
    ) -> Unit,
    private val selectedBuyType: MutableState<TaltazoBuyType>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
        // The enabled check is run again on each recomposition. Changing either field's text or
        // validity therefore switches the button on or off without any extra wiring. Clicking
        // builds the three submit values at that moment from the fields and the selected buy type.
        Button(
            text = stringResource(id = R.string.text_next),
            paddingValues = PaddingValues(
                start = dimensionResource(id = R.dimen.margin_medium),
                end = dimensionResource(id = R.dimen.margin_medium),
            ),
            enabled = mobileNumberState.isValid() && vehicleNumberState.isValid(),
            loading = isLoading,
            onClick = TaltazoSubmitAction(
                onSubmit = onSubmit,
                vehicleNumber = vehicleNumberState,
                selectedBuyType = selectedBuyType,
                mobileNumber = mobileNumberState,
            ),
        )
    }
}
