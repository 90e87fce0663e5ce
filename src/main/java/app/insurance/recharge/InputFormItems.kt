package app.insurance.recharge

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.Button
import app.widget.IconLabelBorderedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

// Readable forms of the form's parts whose decompiled versions (ProviderSelectorItem,
// ProceedButtonItem) are Compose lambda classes the Kotlin compiler cannot build.

/** The board selector: the picked board's name; a click opens the board list. */
@Composable
fun ProviderSelectorField(formState: FormField, onSelectProvider: () -> Unit) {
    IconLabelBorderedButton(
        formField = formState,
        label = stringResource(R.string.text_select_provider),
        onClick = onSelectProvider
    )
}

/**
 * Proceed: enabled once a board is picked and its inputs (or, with none, the fetched ones) are
 * valid.
 */
@Composable
fun ProceedButton(
    formState: FormField,
    primaryInputs: List<DynamicInput>,
    secondaryInputs: List<DynamicInput>,
    loading: Boolean,
    onProceed: () -> Unit
) {
    val inputs = if (primaryInputs.isNotEmpty()) primaryInputs else secondaryInputs
    Button(
        label = stringResource(R.string.text_proceed),
        enabled = !loading && formState.text.isNotEmpty() && inputs.all { it.state.isValid() },
        onClick = onProceed
    )
}
