/*
 * Clears isSuccessEnabled on the current UiModel, copies that false value into successEnabled,
 * then dispatches AddCreditAction.Cancel instead of Reset.
 */
package addcredit

import com.renreren.shared.result.UiModel

class DismissSuccessAction(
  val onResult: (AddCreditAction) -> Unit,
  val uiState: androidx.compose.runtime.State<UiModel<Any>>,
  val successEnabled: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    uiState.value.isSuccessEnabled = false
    successEnabled.value = uiState.value.isSuccessEnabled
    onResult(AddCreditAction.Cancel)
  }
}
