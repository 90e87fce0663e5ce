/*
 * Returns a click lambda that runs OperatorsListLoader in the view model's scope, which is
 * cancelled when the view model is cleared.
 */
package app.recharge

import androidx.lifecycle.viewModelScope
import app.state2.OperatorsListLoader
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import kotlinx.coroutines.launch

private fun LoadOperatorsAction(viewModel: MobileCircleOperatorViewModel): () -> Unit {
    return {
        viewModel.viewModelScope.launch {
            OperatorsListLoader(viewModel)
        }
    }
}
