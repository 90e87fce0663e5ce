/*
 * Loads customer data for the stored mid and userId and publishes the result on the view model's
 * uiState. A success carries the data and sets successEnabled. An error gets its status from
 * ErrorStatusMapper, carries the exception message and sets errorEnabled. Loading leaves uiState
 * untouched.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

class FetchBalanceCoroutine(
    private val buyViewModel: GoldBuyViewModel
) {

    suspend operator fun invoke() {
        // first() takes a single value from each preference flow, suspending until it emits, so
        // both ids are known before the repository call.
        val mid = buyViewModel.preferenceStorage.mid.first()
        val userId = buyViewModel.preferenceStorage.userId.first()
        when (val result = buyViewModel.customerRepository(
            Pair(mid, userId)
        )) {
            is Result.Success -> {
                val model = UiModel<Any>(Status.SUCCESS, false, false, null, result.data)
                model.successEnabled = true
                buyViewModel.uiState.value = model
            }

            is Result.Error -> {
                val status = ErrorStatusMapper.toStatus(result)
                val model = UiModel<Any>(status, false, false, result.exception.message, null)
                model.errorEnabled = true
                buyViewModel.uiState.value = model
            }
            is Result.Loading -> Unit
        }
    }
}
