/*
 * Semantics lambda that hands the receiver and the captured Measurer to t2.s_2.a; it serves the
 * details block.
 */
package app.balance.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsBlock(val tagState: androidx.constraintlayout.compose.Measurer) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        t2.s_2.a(p, tagState)
    }
}
