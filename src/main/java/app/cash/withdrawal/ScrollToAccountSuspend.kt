/*
 * A coroutine body, launched by SelectItemHandler, that calls d on the list state with the tapped
 * index and the current value of delayRef. It works as a two-state machine. At label 0 it reads
 * its arguments, sets label to 1 and makes the call, returning the suspended marker if the call
 * suspends. On resumption at label 1 it only rethrows any failure carried in the result and
 * finishes with Unit. Any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cash.withdrawal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ScrollToAccountSuspend(
    @JvmField val pagerState: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val pageIndex: Int,
    @JvmField val delayRef: kotlin.jvm.internal.Ref.IntRef,
    continuation: Continuation<in ScrollToAccountSuspend>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val state = pagerState
            val index = pageIndex
            // delayRef is read when the coroutine first runs, not when it is built, so a later
            // write to the shared ref before that point is the value used.
            val offset = delayRef.element
            // label is set before the call, so a resume after suspension takes the finishing
            // branch instead of repeating the call.
            this.label = 1
            if (state.d(index, offset, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScrollToAccountSuspend(
            pagerState,
            pageIndex,
            delayRef,
            completion as Continuation<ScrollToAccountSuspend>
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ScrollToAccountSuspend).invokeSuspend(Result.success(Unit))
    }
}
