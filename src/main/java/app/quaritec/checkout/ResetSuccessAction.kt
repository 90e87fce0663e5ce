/*
 * Clears the success flag on the order model that orderState unwraps to. It then copies the flag,
 * read back through a second unwrap, into successState.
 */
package app.quaritec.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.UiModel

internal class ResetSuccessAction(
    private val successState: MutableState<Boolean>,
    private val orderState: State<UiModel<ValidateShoppingOrder>>
) : () -> Unit {
    override fun invoke() {
        CheckoutScreens.unwrapUiModel(orderState).isSuccessEnabled = false
        successState.value = CheckoutScreens.unwrapUiModel(orderState).isSuccessEnabled
    }
}
