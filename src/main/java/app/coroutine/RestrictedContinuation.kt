/*
 * Gives restricted-suspension coroutines a fixed empty context: construction rejects any
 * completion whose context is not EmptyCoroutineContext, so the context getter needs no stored
 * state.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class RestrictedContinuation(completion: Continuation<Any?>?) :
    BaseContinuation(completion) {
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
