/*
 * Callback for a tapped drop-down input: it sends a blank UiModel to dropClickChannel, then one
 * carrying a UiDropDownHandler built from the input's postKey and options.
 */
package app.recharge.electricity

import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.shared.result.UiModel

internal class DropDownSelectHandler(
    private val viewModel: ElectricityRechargeViewModel,
) : (DynamicInput) -> Unit {
    override fun invoke(input: DynamicInput) {
        // trySend never suspends; if the channel cannot accept, this model is dropped.
        viewModel.dropClickChannel.trySend(UiModel(loading = false, data = null))
        // A null dropDown yields a null handler.
        val handler = input.dropDown?.let { UiDropDownHandler(input.postKey, it.toMutableList()) }
        val clickInput = UiModel<Any>(loading = false, data = handler).apply { successEnabled = true }
        viewModel.dropClickChannel.trySend(clickInput)
    }
}
