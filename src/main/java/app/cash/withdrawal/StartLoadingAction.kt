/*
 * Starts a reload of the limit. limitState is set to a loading UiModel before FetchLimitSuspend is
 * launched in the view model's scope, so the loading state comes first. dialogVisible is set to
 * false at once, without waiting for the fetch to finish.
 */
package app.cash.withdrawal

import androidx.lifecycle.viewModelScope

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.shared.result.UiModel

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartLoadingAction(
    @JvmField val viewModel: CashWithdrawalLimitViewModel,
    @JvmField val dialogVisible: androidx.compose.runtime.MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.limitState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch(
            block = FetchLimitSuspend(viewModel, null) as suspend CoroutineScope.() -> Unit
        )
        dialogVisible.value = false
    }
}
