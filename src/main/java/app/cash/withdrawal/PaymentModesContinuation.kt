/*
 * Holds progress for the view model's paymentModes when that call suspends. It keeps the view
 * model and fields that paymentModes can use to save its progress. On resumption it stores the
 * incoming result, sets the sign bit in continuationFlags and calls paymentModes again with
 * itself; how these fields are read is decided inside paymentModes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import cashwithdrawal.PaymentModeUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(f = "CashWithdrawalLimitViewModel.kt", l = [122, 123, 120], m = "paymentModes", c = "com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel")
class PaymentModesContinuation(
    val viewModel: CashWithdrawalLimitViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var continuationFlags = 0
    var ownerModel: CashWithdrawalLimitViewModel? = null
    var paymentRequest: PaymentModeUseCase? = null
    /**
     * Starts as a success holding null until the first resume overwrites it.
     */
    var savedResult: Result<Any?> = Result.success(null)
    var savedModes: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // the sign bit tells paymentModes that it is being resumed
        continuationFlags = continuationFlags or Int.MIN_VALUE
        return CashWithdrawalLimitViewModel.paymentModes(viewModel, this)
    }
}
