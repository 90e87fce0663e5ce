package app.dmt.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

/** The login result the screen collects (customer login). */
fun getLoginUiModel(state: State<UiModel<Any?>>): UiModel<Any?> = state.value

/** The extra remitter fields the pre-login asks for. */
fun getOptionsUiModel(state: State<UiModel<List<DynamicInput>>>): UiModel<List<DynamicInput>> = state.value

/** One extra field of the pre-login, as the server describes it. */
@Composable
fun DynamicInputItem(input: DynamicInput) {
    ModifiedTextField(
        label = input.hint,
        fieldState = input.state,
        readOnly = !input.editable,
        contentPadding = androidx.compose.foundation.layout.PaddingValues(dimensionResource(R.dimen.margin_medium))
    )
}

/** Sends the filled extra fields; enabled once every field is valid. */
@Composable
fun SubmitButtonItem(
    loader: MutableState<Boolean>,
    inputs: UiModel<List<DynamicInput>>,
    onSubmit: (inputs: List<DynamicInput>) -> Unit
) {
    val items = inputs.data.orEmpty()
    Button(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium)),
        text = stringResource(R.string.text_submit),
        enabled = !loader.value && items.all { it.state.isValid() },
        onClick = { onSubmit(items) }
    )
}

/** A thin line between two sections of a form. */
@Composable
fun SectionSeparator() {
    Divider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.margin_medium)))
}
