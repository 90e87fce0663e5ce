package app.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.R

/**
 * A labelled mobile-number field: PhoneNumberTextField under the names its callers use (state,
 * padding).
 */
@Composable
fun PhoneFieldWithLabel(
    state: ValidatedInput,
    label: String,
    padding: PaddingValues = PaddingValues(dimensionResource(R.dimen.zero_dp)),
    imeAction: ImeAction = ImeAction.Done,
) {
    PhoneNumberTextField(
        phoneNumberState = state,
        label = label,
        contentPadding = padding,
        imeAction = imeAction,
    )
}
