package app.bbps2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel
import app.ui.FormField
import app.cms.details.areAllInputsValid
import app.widget.Button
import app.widget.PhoneNumberTextField

/**
 * Submit is enabled only when every dynamic input is valid and, if the mobile field is shown,
 * mobileNumberState.enabled is true. On click, onSubmit receives inputsState.data rather than
 * inputs, so it may get null.
 */
fun SubmitInputsContent(
    showMobileField: Boolean,
    mobileNumberState: FormField,
    inputs: List<DynamicInput>,
    onSubmit: (List<DynamicInput>?) -> Unit,
    inputsState: UiModel<List<DynamicInput>>
): @Composable LazyItemScope.() -> Unit = {

    // The mobile number field is shown only when requested
    if (showMobileField) {
        PhoneNumberTextField(
            phoneNumberState = mobileNumberState,
            label = stringResource(R.string.text_mobile_number),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            )
        )
    }
    val formValid = areAllInputsValid(inputs) &&
            (if (showMobileField) mobileNumberState.enabled else true)
    val margin = dimensionResource(R.dimen.margin_medium)
    Button(
        title = stringResource(R.string.text_submit),
        padding = PaddingValues(margin),
        enabled = formValid,
        onClick = SubmitInputsAction(
            onSubmit,
            inputsState
        )
    )
}
