/*
 * Coroutine body that expands the bottom sheet of a BottomSheetScaffoldState and then finishes.
 * LaunchScreenEffectAction launches it in a scope. label is 0 before the expand call and 1 while
 * it is pending, so a resume only checks for failure and returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.cash.withdrawal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "CashWithdrawalLimitScreen.kt", l = [193], m = "invokeSuspend", c = "com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitScreenKt\$CashWithdrawalScreen\$1\$1\$1")
class RefreshContinuation(
    private val screenState: androidx.compose.material.BottomSheetScaffoldState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendedResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // label is set to 1 before expand, so a later resume goes to the failure check. If
                // expand completes without suspending, execution falls through and returns Unit at
                // once.
                if ((suspend { screenState.bottomSheetState.expand() }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspendedResult) return suspendedResult
            }
            // An exception from expand is rethrown here, so the coroutine ends with that failure.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshContinuation(screenState, completion as Continuation<Any?>)
    }

    /**
     * A fresh instance is made through create on each invoke, so every launch starts at label 0
     * and calls expand again.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as RefreshContinuation).invokeSuspend(Result.success(Unit))
    }
}
