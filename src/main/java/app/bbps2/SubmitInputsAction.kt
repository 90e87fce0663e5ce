/*
 * Click handler that sends the dynamic inputs held in a UI model, which may be null, to a submit
 * callback.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

class SubmitInputsAction(private val onSubmit: (List<DynamicInput>?) -> Unit, private val inputsState: UiModel<List<DynamicInput>>) :
    () -> Unit {
    override operator fun invoke() {
        onSubmit(inputsState.data)
    }
}
