/*
 * Fetches the partner bank list for the stored user and writes the outcome into resultState. It
 * reads mid and userId once from preference storage, wraps them in a CommonPayload with a Unit
 * body, and calls the transaction repository. A success or an error each produces a UiModel with
 * its matching flag set, while a Loading result leaves resultState unchanged.
 */
package app.aeps.home

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.model.CommonPayload
import com.renreren.model.aeps.PartnerBankItem
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

// Loads the partner bank list and publishes it as a UI model
suspend fun AepsHomeViewModel.initPartnerBank() {
    // first() suspends until the flow emits, then takes that single value and stops collecting.
    val mid = preferenceStorage.mid.first()
    val userId = preferenceStorage.userId.first()

    val payload = CommonPayload(
        userId = userId,
        mid = mid,
        data = Unit // request body
    )

    when (val bankListRes = transactionRepository.invoke(payload)) {
        is Result.Success -> {
            // Reading bankList throws if the repository returns any other data type.
            resultState.value = UiModel<List<PartnerBankItem>>(
                Status.SUCCESS,
                data = bankListRes.data.bankList
            ).apply { successEnabled = true }
        }

        is Result.Error -> {
            // ErrorStatusMapper derives, from the error result, the status passed as the model's
            // first argument.
            val statusText = ErrorStatusMapper.statusOf(bankListRes)

            // Throwable.message is nullable, so the error model may carry no message text.
            resultState.value = UiModel<List<PartnerBankItem>>(
                statusText,
                message = bankListRes.exception.message
            ).apply { errorEnabled = true }
        }

        is Result.Loading -> {}
    }
}
