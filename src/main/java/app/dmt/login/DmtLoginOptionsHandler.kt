/*
 * Submits the options form by starting SubmitDynamicDataContinuation in the view model's scope
 * with an empty insertion-ordered map for collected values. A null input list is ignored.
 */
package app.dmt.login

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import kotlinx.coroutines.launch

class DmtLoginOptionsHandler(
    private val viewModel: DMTLoginViewModel
) : Function1<List<DynamicInput>?, Unit> {
    override operator fun invoke(inputs: List<DynamicInput>?) {
        if (inputs != null) {
            val values = LinkedHashMap<String, Any>()
            viewModel.viewModelScope.launch { SubmitDynamicDataContinuation(inputs, viewModel, values) }
        }
    }
}
