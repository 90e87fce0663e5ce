/*
 * Fills a lazy list with the vehicle registration entry form: a fixed top item, a text field, and
 * a submit button. The field is bound to the shared FormField and asks the keyboard for capital
 * letters. Its change callback does nothing, so the text is kept only in the field state.
 * VehicleSubmitClickHandler reads that text on click and passes it to onSubmit, and the button is
 * enabled only while the field reports valid.
 */
package app.taltazo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.FormField
import app.ui.Spacer
import app.widget.Button
import app.widget.ModifiedTextField
import app.taltazo.ui.TollIconComposables.tollIconPlaceholder as VehicleListTopItem
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.renreren.mahaepay_aeps.R

class VehicleLazyColumnContent(
    private val vehicleState: FormField,
    private val isLoading: MutableState<Boolean>,
    private val onSubmit: (String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Takes the text when clicked rather than when built, so the latest entry is submitted.
     */
    class VehicleSubmitClickHandler(
        private val onVehicleChanged: (String) -> Unit,
        private val vehicleState: FormField
    ) : () -> Unit {
        override fun invoke() {
            onVehicleChanged.invoke(vehicleState.text)
        }
    }

    override fun invoke(lazy: LazyListScope) {

        // Fixed top item that captures no state
        lazy.item(content = VehicleListTopItem)

        lazy.item {
            Spacer(space = dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                state = vehicleState,
                label = stringResource(R.string.text_vehicle_registration_number),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = 0.dp,
                    bottom = 0.dp,
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Done,
                onValueChange = { NoOpDefault() },
                hint = stringResource(R.string.helper_text_vehicle_registration_number),
                capitalization = KeyboardCapitalization.Characters
            )
        }

        lazy.item {
            Spacer(space = dimensionResource(R.dimen.margin_medium))
            // The loading state is passed as the MutableState itself, so the button can follow
            // changes to it.
            Button(
                text = stringResource(R.string.text_submit),
                padding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = 0.dp,
                    bottom = 0.dp,
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                enabled = vehicleState.isValid(),
                loading = isLoading,
                onClick = VehicleSubmitClickHandler(onSubmit, vehicleState)
            )
            // Trailing spacer keeps a margin below the button at the end of the list.
            Spacer(space = dimensionResource(R.dimen.margin_medium))
        }
    }
}
