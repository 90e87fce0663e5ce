/*
 * Renders the submit button as a lazy-list item between large and medium spacers. The button is
 * enabled only when areAllInputsValid accepts the current inputs, and it shows isSubmitting as its
 * loading state. Tapping it forwards the inputs through SubmitInputsAction.
 */
package app.cms.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.Spacer
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

internal class SubmitButtonItem(
    private val inputsModel: UiModel<List<DynamicInput>>,
    private val isSubmitting: MutableState<Boolean>,
    private val onInputsSubmitted: (List<DynamicInput>) -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        Spacer(dimensionResource(R.dimen.margin_large))

        val padding = dimensionResource(R.dimen.margin_medium)
        // The same medium margin is applied on all four sides.
        val paddingValues = PaddingValues(
            start = padding,
            end = padding,
            top = padding,
            bottom = padding
        )

        // Enabled is evaluated from inputsModel.data on each composition, and isSubmitting is
        // passed as state so the button itself reads its changes.
        Button(
            text = stringResource(R.string.text_submit),
            contentPadding = paddingValues,
            enabled = areAllInputsValid(inputsModel.data),
            loading = isSubmitting,
            onClick = SubmitInputsAction(onInputsSubmitted, inputsModel)
        )

        Spacer(dimensionResource(R.dimen.margin_medium))
    }

}
