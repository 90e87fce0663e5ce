/*
 * Handles a bank pick: puts the bank's name in the view model's remarksInput, keeps the bank as
 * selectedBank, then offers OnConfirm on its events channel.
 */
package app.aeps.home

import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.model.aeps.AepsBank

class AepsBankSelectHandler(
    private val viewModel: AepsHomeViewModel
) : (AepsBank) -> Unit {

    override fun invoke(bank: AepsBank) {
        viewModel.remarksInput.value = bank.bankName
        viewModel.selectedBank = bank

        StringUtils.offerSafely(
            channel = viewModel.events,
            element = AepsHomeEvent.OnConfirm
        )
    }
}
