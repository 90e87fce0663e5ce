/*
 * Handles a chosen customer operation by clearing the loading flag and then sending an OTP event.
 * The event holds the phone field's text, the customer id and the operation, all read at click
 * time rather than when the handler is built.
 */
package app.taltazo.ui

import androidx.compose.runtime.MutableState
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation

class CustomerOperationClickHandler(
    private val onOperationSelected: (TaltazoEvent) -> Unit,
    private val mobileProvider: PhoneFieldState,
    private val isLoading: MutableState<Boolean>,
    private val customerIdState: MutableState<Int>
) : (TaltazoCustomerOperation) -> Unit {
    override fun invoke(operation: TaltazoCustomerOperation) {
        isLoading.value = false
        onOperationSelected(
            TaltazoEvent.OtpEvent(
                mobileProvider.text,
                customerIdState.value,
                operation
            )
        )
    }

}
