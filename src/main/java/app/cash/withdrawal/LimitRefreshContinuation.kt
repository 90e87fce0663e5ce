/*
 * Coroutine body, written as an explicit state machine, that expands the bottom sheet and then
 * hands the chosen option to onResult. create builds a fresh copy bound to a new completion, and
 * invoke runs that copy from the start. invokeSuspend resumes by label: in state 0 it starts the
 * expand and may suspend, and state 1 is the resumption after the expand finishes.
 */
package app.cash.withdrawal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

public class LimitRefreshContinuation(
    private val state: androidx.compose.material.BottomSheetScaffoldState,
    private val onResult: (ListOption) -> Unit,
    private val selectedItem: ListOption,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting for the expand to finish. Any other value is
     * rejected in invokeSuspend.
     */
    private var label = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LimitRefreshContinuation(state, onResult, selectedItem, completion as Continuation<Any?>)
    }

    public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LimitRefreshContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // label is set to 1 before the expand starts. If the expand suspends, the later
                // resumption enters state 1 instead of starting the expand again.
                if ((suspend { state.bottomSheetState.expand() }).startCoroutineUninterceptedOrReturn(

                        this as Continuation<Unit>,
                    ) == COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failure from the expand is rethrown here, so onResult is called only after a
                // successful expand.
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        onResult(selectedItem)
        return Unit
    }
}
