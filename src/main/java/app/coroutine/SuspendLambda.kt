/*
 * A suspend lambda on an intercepted continuation with an arity set by the caller; toString shows
 * lambda form when completion is null and continuation form otherwise.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
