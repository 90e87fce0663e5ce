/*
 * Forwards the current input list from inputsModel to the submit callback when invoked.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel

internal class SubmitInputsAction(
    private val onInputsSubmitted: (List<DynamicInput>) -> Unit,
    private val inputsModel: UiModel<List<DynamicInput>>
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Data is read at click time, not at construction, and the !! requires it to be non-null
        // then.
        onInputsSubmitted(inputsModel.data!!)
    }

}
