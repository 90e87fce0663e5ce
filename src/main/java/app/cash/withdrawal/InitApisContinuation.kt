/*
 * Coroutine body for the view model's initial load. On its first run it replaces amountState with
 * a new field holder and sets uiState to a UiModel whose second argument is true. It then calls
 * fetchBalanceSummary, paymentModes and fetchAccounts in that order. label records which call is
 * pending, so a resume after a suspension continues with the next call rather than starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.shared.result.UiModel
import app.ui.RegexField as InputFieldHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "CashWithdrawalLimitViewModel.kt", l = [80, 81, 82], m = "invokeSuspend", c = "com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel\$initApis\$1")
class InitApisContinuation(
    private val viewModel: CashWithdrawalLimitViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started; 1, 2 and 3 mean fetchBalanceSummary, paymentModes and fetchAccounts
     * respectively is pending. Any other value is rejected as a resume before invoke.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendedResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                viewModel.amountState = InputFieldHolder(0, 0, 1f, 1.0E8f, 2, 1)

                viewModel.uiState.value = UiModel(
                    null, true, false, null, null, null, 61, null
                )
                // label is set before the call, so a resume after a suspension enters the 1 branch
                // and goes on to paymentModes.
                label = 1
                if (CashWithdrawalLimitViewModel.fetchBalanceSummary(viewModel, this) === suspendedResult) {
                    return suspendedResult
                }
            }
            // A failure from whichever call was pending is rethrown here, so a failed load stops
            // every later one.
            1, 2, 3 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The three loads run one after another; a resumed call continues with the next one.
        if (label == 1) {
            label = 2
            if (CashWithdrawalLimitViewModel.paymentModes(viewModel, this) === suspendedResult) return suspendedResult
        }
        if (label == 2) {
            label = 3
            if (CashWithdrawalLimitViewModel.fetchAccounts(viewModel, this) === suspendedResult) return suspendedResult
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitApisContinuation(viewModel, completion as Continuation<Any?>)
    }

    /**
     * Each invoke makes a fresh instance through create, so label starts at 0 and the whole
     * sequence runs from the beginning.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as InitApisContinuation).invokeSuspend(Result.success(Unit))
    }
}
