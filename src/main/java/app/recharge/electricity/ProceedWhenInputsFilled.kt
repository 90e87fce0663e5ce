package app.recharge.electricity

import app.cms.details.areAllInputsValid
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

/**
 * onClick action of the Proceed button in the electricity recharge form.
 *
 * Triggers [onProceed] when both input lists pass the validity check. Otherwise no-op.
 */
class ProceedWhenInputsFilled(private val stateInputs: List<DynamicInput>, private val providerInputs: List<DynamicInput>, private val onProceed: () -> Unit) : () -> Unit {

    /** Checks the inputs and proceeds */
    override operator fun invoke() {
        // Both lists must pass; because && short-circuits, providerInputs is checked
        // only when stateInputs passes.
        if (areAllInputsValid(stateInputs) && areAllInputsValid(providerInputs)) {
            onProceed()
        }
    }
}
