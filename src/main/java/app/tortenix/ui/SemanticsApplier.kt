/*
 * Function value that passes each SemanticsPropertyReceiver, together with the Measurer given at
 * construction, to t2.s_2.a.
 */
package app.tortenix.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsApplier(private val config: androidx.constraintlayout.compose.Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        t2.s_2.a(receiver, config)
    }
}
