/*
 * Retry action that asks the merchant selection view model to load the merchants again.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.cms.CMSMerchantSelectionViewModel

internal class ViewModelAction(
    private val viewModel: CMSMerchantSelectionViewModel
) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.loadMerchants()
    }

}
