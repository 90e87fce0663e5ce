/*
 * Wraps a Measurer tag as a one-argument function over a semantics receiver, which passes the
 * receiver and the tag to s_2.a and returns Unit.
 */
package app.balance.transfer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import t2.s_2
import androidx.constraintlayout.compose.Measurer as q_2
import kotlin.jvm.internal.Lambda

/**
 * Semantics block that applies [tag] to its receiver.
 */
class SemanticsModifierLambda(val tag: q_2) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        s_2.a(receiver, tag)
        return Unit
    }
}
