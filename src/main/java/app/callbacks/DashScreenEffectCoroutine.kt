/*
 * Collects eventFlow until the caller is cancelled and turns every emitted value, whatever it
 * holds, into a CustomerItemClickEvent.
 */
package app.callbacks

import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DashScreenEffectCoroutine(
  viewModel: KhataDashboardViewModel,
  onEvent: (KhataDashboardEvent) -> Unit,
) {
  viewModel.eventFlow.collectLatest {


    onEvent(KhataDashboardEvent.CustomerItemClickEvent)
  }

}
