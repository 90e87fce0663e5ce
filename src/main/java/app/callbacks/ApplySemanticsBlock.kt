/*
 * A semantics block that sets the captured Measurer as the receiver's designInfoProvider each time
 * the semantics are applied.
 */
package app.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplySemanticsBlock(private val semanticsState: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = semanticsState
  }
}
