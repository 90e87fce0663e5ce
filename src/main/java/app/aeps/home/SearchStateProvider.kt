/*
 * Creates a new observable search field state limited to 20 characters. Each call returns a
 * separate holder, so callers must keep the returned state to keep what was typed.
 */
package app.aeps.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.FormField

internal object SearchStateProvider : () -> MutableState<FormField> {
  override fun invoke(): MutableState<FormField> {
    return mutableStateOf(
        value = FormField(maxLength = 20, defaultValue = true)
    )
  }
}
