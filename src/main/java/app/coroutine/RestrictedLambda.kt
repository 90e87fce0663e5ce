/*
 * A restricted-suspension lambda with arity fixed at 2 that prints in lambda form while it has no
 * completion and in continuation form once it has one.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class RestrictedLambda(completion: Continuation<Any?>?) :
    RestrictedContinuation(completion), FunctionBase<Any?> {

    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // This is lambda
        else
            super.toString() // This is continuation
}
