/*
 * Wraps a Measurer as a semantics block that assigns it as the design info provider on the
 * receiving semantics properties.
 */
package app.balance.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsBinder(
    private val measurer: Measurer,
) : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.designInfoProvider = measurer
    }
}
