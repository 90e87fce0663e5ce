package app.bbps2

import androidx.lifecycle.viewModelScope
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * A Kotlin Function1 implementation that, when given the entered inputs, shows the
 * loading state and launches the bill fetch for the entered mobile number.
 *
 * @property parent The ViewModel ([BillPaymentViewModel]) that holds the UI state and data fetching logic.
 */
class FetchProvidersLambda(
    private val parent: BillPaymentViewModel,
    private val state: PhoneFieldState
) : Function1<List<DynamicInput>?, Unit> {

    /**
     * The entry point of the lambda.
     *
     * @param inputs The entered inputs, or `null` if there are none; nothing happens then.
     */
    override fun invoke(inputs: List<DynamicInput>?) {
        if (inputs == null) {
            return Unit
        }

        // This is read before the launch, so the fetch uses the number held at call time, not a
        // later edit.
        val phoneNumber = state.text

        // Loading is set before the coroutine starts, so the indicator shows while the fetch is
        // still queued.
        parent.loadingState.value = UiModel(isLoading = true)

        // Each call makes a new, empty payload for fetchBillDetails.
        val requestPayload = mutableMapOf<String, Any>()

        parent
            .viewModelScope
            .launch {
                parent.fetchBillDetails(inputs, phoneNumber, requestPayload)
            }

        return
    }
}
