/*
 * Coroutine body that builds a VerifyRequest for a withdrawal. Unless the view model's limit type
 * code is "STD", it sends the request through otpUseCase and reports the outcome in uiState. It
 * formats the amount, reads the selected account and a new transaction id, then waits in turn for
 * the first agent id and partner id from user preferences. label tracks which wait, or the OTP
 * call, is pending, and the intermediate values are kept in fields so they survive a suspension.
 * In STD mode the request is marked VERIFY and published in uiState with no OTP call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.CashWithdrawalOtpRes
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import request.VerifyRequest
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import app.interceptor.CryptoUtils as CryptoUtilsKt
import app.interceptor.StringUtils as StringUtilsKt

@DebugMetadata(f = "CashWithdrawalLimitViewModel.kt", l = [269, 271, 285], m = "invokeSuspend", c = "com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel\$makeVerifyAPI\$1")
class MakeVerifyApiContinuation(
    private val viewModel: CashWithdrawalLimitViewModel,
    private val amount: String,
    private val transactionType: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means start; 1 means awaiting the agent id; 2 means awaiting the partner id; 3 means
     * awaiting the OTP call result.
     */
    private var label = 0

    private var currentViewModel: CashWithdrawalLimitViewModel? = null
    private var requestType: String? = null
    private var amountText: String? = null
    private var accountNo: String? = null
    private var referenceId: String? = null
    private var savedTransactionType: String? = null
    private var agentId = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspendedResult = COROUTINE_SUSPENDED
        var currentResult: Any?

        when (label) {
            0 -> {
                result.throwOnFailure()
                currentViewModel = viewModel

                // The parsed value is printed with two decimals in the US locale, so it always
                // uses a dot separator. For example, 1500 becomes "1500.00" and 99.999 rounds to
                // "100.00".
                amountText = String.format(Locale.US, "%.2f", StringUtilsKt.parseFloatSafe(amount))
                accountNo = viewModel.accountNoState.value ?: ""
                referenceId = CryptoUtilsKt.generateTransactionId(4)
                val agentIdFlow = viewModel.userPreferences.agentIdFlow()
                requestType = "SEND"

                label = 1
                // If the flow yields its first value without suspending, execution falls through
                // with that value already in currentResult.
                currentResult = (suspend { agentIdFlow.first() }).startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
                if (currentResult === suspendedResult) return suspendedResult
            }
            1, 2, 3 -> {
                result.throwOnFailure()
                // On resume, the awaited value arrives here: the agent id, the partner id, or the
                // OTP result at label 3. A failure is rethrown instead.
                currentResult = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (label == 1) {
            // The awaited value is cast to Number and narrowed with toInt; anything that is not a
            // Number throws here.
            agentId = (currentResult as Number).toInt()
            savedTransactionType = transactionType
            val partnerIdFlow = viewModel.userPreferences.partnerIdFlow()
            label = 2
            currentResult = (suspend { partnerIdFlow.first() }).startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
            if (currentResult === suspendedResult) return suspendedResult
        }

        if (label == 2) {
            val partnerId = (currentResult as Number).toInt()
            // currentViewModel refers to the same object as viewModel; it was saved in a field
            // before the suspensions.
            currentViewModel!!.verifyRequest = VerifyRequest(
                requestType,
                amountText,
                accountNo,
                referenceId,
                agentId,
                savedTransactionType,
                partnerId,
                null,
                null,
                null
            )
            // In "STD" mode no OTP is requested; the request is handed back for verification.
            if (viewModel.limitType.code() == "STD") {
                // The request is read back from the view model, so VERIFY is set on the object
                // just stored. That same object is then carried as the UiModel's fifth argument.
                val request = viewModel.verifyRequest
                if (request != null) {
                    request.action = "VERIFY"
                }
                viewModel.uiState.value = UiModel(
                    Status.SUCCESS,
                    false,
                    false,
                    null,
                    request,
                    null,
                    44,
                    null
                ).apply { setSuccessEnabled(true) }
                return Unit
            }
            val otpUseCase = viewModel.otpUseCase
            val request = viewModel.verifyRequest!!
            // The saved fields are cleared before the OTP call because every value they held is
            // already inside the request.
            currentViewModel = null
            requestType = null
            amountText = null
            accountNo = null
            referenceId = null
            savedTransactionType = null
            label = 3
            currentResult = otpUseCase.invoke(request, this)
            if (currentResult === suspendedResult) return suspendedResult
        }

        // Only Success and Error are handled; any other outcome leaves uiState unchanged.
        val resultObj = currentResult as Result<*>
        if (resultObj is Result.Success<*>) {
            val responseData = resultObj.data as CashWithdrawalOtpRes
            viewModel.uiState.value = UiModel(
                Status.SUCCESS,
                false,
                false,
                null,
                responseData.respcode,
                null,
                44,
                null
            ).apply { setSuccessEnabled(true) }
            // The response's otpOrderid is stored on the view model's request, if one is set,
            // after uiState has already been updated.
            val request = viewModel.verifyRequest
            if (request != null) {
                request.otpOrderId = (resultObj.data as CashWithdrawalOtpRes).otpOrderid
            }
        } else if (resultObj is Result.Error) {
            val error = resultObj.exception
            // ErrorStatusMapper receives the whole error result to produce the status, and the
            // exception's message becomes the UiModel's message.
            val statusMap = ErrorStatusMapper.map(resultObj)
            val errorHandlerModel = UiModel(
                statusMap,
                false,
                false,
                error.message,
                null,
                null,
                36,
                null
            ).apply { setErrorEnabled(true) }
            viewModel.uiState.value = errorHandlerModel
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MakeVerifyApiContinuation(viewModel, amount, transactionType, completion as Continuation<Any?>)
    }

    /**
     * Each invoke builds a fresh instance through create, so label starts at 0 and all saved
     * fields begin empty.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as MakeVerifyApiContinuation).invokeSuspend(kotlin.Result.success(Unit))
    }
}
