/*
 * Clears isSuccessEnabled on the current UiModel, then copies that now-false value into
 * successEnabled so both agree, and dispatches AddCreditAction.Reset.
 */
package addcredit

import com.renreren.shared.result.UiModel

class ConfirmSuccessAction(
  val onResult: (AddCreditAction) -> Unit,
  val uiState: androidx.compose.runtime.State<UiModel<Any>>,
  val successEnabled: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    uiState.value.isSuccessEnabled = false
    successEnabled.value = uiState.value.isSuccessEnabled
    onResult(AddCreditAction.Reset)
  }
}
