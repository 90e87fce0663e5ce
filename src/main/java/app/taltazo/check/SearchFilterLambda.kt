/*
 * Runs the view model's check for a vehicle number with a filter type and value. The work is
 * launched in viewModelScope, so the caller returns at once and the check ends if that scope is
 * cancelled.
 */
package app.taltazo.check

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import kotlinx.coroutines.launch

class SearchFilterLambda(private val viewModel: CheckTaltazoViewModel) {
    fun invoke(vrn: String, filterType: String, filterValue: String) {
        viewModel.viewModelScope.launch {
            viewModel.checkTaltazoCoroutine(vrn, filterType, filterValue)
        }
    }
}
