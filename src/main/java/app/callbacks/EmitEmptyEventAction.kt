/*
 * Clears the search query by replacing it with an empty TextFieldValue.
 */
package app.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import app.dmt.beneficiary.SearchFilterState

internal class EmitEmptyEventAction(private val holder: SearchFilterState) : Function0<Unit> {
  override fun invoke() {
    holder.query = TextFieldValue("")
  }
}
