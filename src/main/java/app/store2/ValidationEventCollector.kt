/*
 * Routes successful results from the view model's events flow to navigation. A model is handled
 * only when its success flag is set and its data is not null. Aadhaar validation details lead to
 * the OTP step, and a string leads to personal information along with the current defaultRole;
 * other data types lead nowhere. The flag is then cleared on the model itself, so the same model
 * is not routed twice.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.FlowCollector

class ValidationEventCollector(
    private val onEvent: (StoreDetailsNavEvent) -> Unit,
    private val viewModel: StoreDetailsViewModel
) : FlowCollector<UiModel<*>> {
    override suspend fun emit(value: UiModel<*>) {
        if (value.isSuccessEnabled) {
            value.data?.let { data ->
                when (data) {
                    is ValidateAadhaarDetails -> {
                        onEvent(StoreDetailsNavEvent.NavigateOtp(data))
                    }
                    is String -> {
                        onEvent(
                            StoreDetailsNavEvent.NavigatePersonalInformation(
                                data,
                                viewModel.defaultRole.value
                            )
                        )
                    }
                }
                value.isSuccessEnabled = false
            }
        }
    }
}
