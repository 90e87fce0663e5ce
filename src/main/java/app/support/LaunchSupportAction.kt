/*
 * Callback that, when invoked, launches LoadSupportDataCoroutine for the view model within that
 * view model's coroutine scope.
 */
package app.support

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel
import kotlinx.coroutines.launch

class LaunchSupportAction(
    private val viewModel: SupportDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            LoadSupportDataCoroutine(viewModel)()
        }
    }
}
