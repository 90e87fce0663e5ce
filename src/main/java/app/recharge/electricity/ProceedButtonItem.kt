package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.cms.details.areAllInputsValid
import app.ui.FormField
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

/**
 * Lazy list item content of the electricity recharge form.
 *
 * Renders the Proceed button, enabled only when both sections and both input lists are valid.
 */
class ProceedButtonItem(private val loadingState: MutableState<Boolean>, private val changedFlags: Int, private val stateSection: FormField, private val providerSection: FormField, private val stateInputs: List<DynamicInput>, private val providerInputs: List<DynamicInput>, private val onProceed: () -> Unit) {

    /**
     * Renders the Proceed button.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        val proceedLabel = stringResource(R.string.text_proceed)
        // Evaluated left to right with short-circuit: the input lists are checked only when both
        // sections are valid. It is recomputed on every recomposition.
        val allValid = stateSection.isValid() && providerSection.isValid() && areAllInputsValid(stateInputs) && areAllInputsValid(providerInputs)
        // The click handler is rebuilt on every recomposition and runs its own input check when
        // clicked.
        val proceedWhenValid = ProceedWhenInputsFilled(stateInputs, providerInputs, onProceed)
        Button(
            text = proceedLabel,
            enabled = allValid,
            loading = loadingState,
            onClick = proceedWhenValid
        )
    }
}
