/*
 * Buy now handler: it sets uiState to loading at once, then launches fetchBalance in
 * viewModelScope, so the fetch lasts as long as the view model rather than the composable.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.shared.result.UiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnBuyNowClick(
    private val model: GoldBuyViewModel
): Function0<Unit> {
   suspend fun FetchBalanceCoroutine(model: GoldBuyViewModel) {
        model.fetchBalance()
    }

    override fun invoke() {
        model.uiState.value = UiModel<Any>(isLoading = true)
        model.viewModelScope.launch { FetchBalanceCoroutine(model) }
    }
}
