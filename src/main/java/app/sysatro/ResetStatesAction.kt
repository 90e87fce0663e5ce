/*
 * Clears four shared UI states by passing them to resetFields; here the document number state may
 * hold null.
 */
package app.sysatro

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal class ResetStatesAction(
    private val docNumberState: MutableState<String?>,
    private val photoState: MutableState<Bitmap?>,
    private val lengthState: MutableState<Int>,
    private val enabledState: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    resetFields(docNumberState, photoState, lengthState, enabledState)
  }
}
