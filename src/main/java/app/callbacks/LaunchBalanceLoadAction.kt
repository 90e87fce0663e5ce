/*
 * Starts InitDashboardCoroutine's run in viewModelScope and returns at once; the work is cancelled
 * if the view model is cleared.
 */
package app.callbacks

import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchBalanceLoadAction(private val viewModel: KhataDashboardViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.viewModelScope.launch {
      InitDashboardCoroutine(viewModel).run()
    }
  }
}
