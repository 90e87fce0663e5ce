/*
 * Builds an accept-amount request from stored ids, the view model's credential data and the
 * selected beneficiary, then sends it through acceptAmountUseCase. The outcome goes to the view
 * model's uiState. It suspends while reading preferences and while the use case runs, so it must
 * be called from a coroutine.
 */
package app.dmt.transfer

import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import app.interceptor.CryptoUtils
import mapper.ErrorStatusMapper

suspend fun AcceptAmountCoroutine(viewModel: DmtTransferViewModel, beneAccountNo: String, ifscCode: String, bankAndBranch:String){
    // first() reads the current stored ids and stops collecting, so later changes don't affect
    // this request.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    // A new id is generated on every call, so each attempt carries its own aggregator order id.
    val transactionId = CryptoUtils.generateTransactionId(4)
    // orEmpty sends missing credential values as empty strings instead of failing.
    val uic = viewModel.credentialData.uic.orEmpty()
    val mobileNumber = viewModel.credentialData.mobileNumber.orEmpty()
    // With no selected beneficiary, Kotlin's toString on null yields the text "null".
    val beneId = viewModel.selectedBene?.id.toString()
    val maUserSessionId = viewModel.credentialData.sessionRQ.orEmpty()
    val acceptAmountPayload = DmtTransferCommonPayload(
        mid = mid,
        userId = userId,
        aggregatorOrderId = transactionId,
        amount = beneAccountNo,
        uic = uic,
        mobileNumber = mobileNumber,
        maBeneficiariesId = beneId,
        transferMode = ifscCode,
        sessionRQ = maUserSessionId,
        maBankTypeId = bankAndBranch
    )
    // Success publishes the returned data with the success flag set. Error publishes the mapped
    // status and message with the error flag set. Any other result leaves uiState unchanged.
    when (val result = viewModel.acceptAmountUseCase(acceptAmountPayload)) {
        is Result.Success -> {
            viewModel.uiState.value =
                UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = result.data).apply { this.isSuccessEnabled = true }
        }

        is Result.Error -> {
            viewModel.uiState.value = UiModel<Any>(
                status = ErrorStatusMapper.map(result),
                isLoading = false,
                errorMessage = result.exception.message,
                data = null
            ).apply { this.isErrorEnabled = true }
        }

        else -> {}
    }

}
