/*
 * Handles a payment-type pick by first storing it in homeTypeInput and then passing an
 * OnAepsTypeSelect event with the same type to the view model's events through offerSafely.
 */
package app.aeps.home

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.shared.util.AepsHomeType

internal class PaymentTypeSelectHandler(
    private val viewModel: AepsHomeViewModel
) : (AepsHomeType) -> Unit {
    override fun invoke(selected: AepsHomeType) {
        viewModel.homeTypeInput.setValue(selected)
        viewModel.events.offerSafely(
            AepsHomeEvent.OnAepsTypeSelect(selected)
        )
    }
}
