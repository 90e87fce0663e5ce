/*
 * Renders the vehicle registration number field as a lazy list entry. It places a regular-margin
 * spacer above the field and gives the field medium side padding and a Done IME action.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.renreren.mahaepay_aeps.R
import app.ui.FormField
import app.ui.Spacer
import app.widget.ModifiedTextField

class VehicleNumberItem(private val inputState: FormField) {
    @Composable
    fun LazyItemScope.invoke() {
        Spacer(height = dimensionResource(R.dimen.margin_regular))
        ModifiedTextField(
            textFieldState = inputState,
            label = stringResource(R.string.text_vehicle_registration_number),
            paddingValues = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            ),
            imeAction = ImeAction.Done,
            onDone = EmptyUnitLambda()::invoke
        )
    }
}
