/*
 * Writes each Boolean it receives into viewModel.isSmallBusiness, so it can be passed wherever a
 * (Boolean) -> Unit callback is expected.
 */
package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

class SetSecondFlagLambda(
    val viewModel: StoreInfoViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.isSmallBusiness.value = checked
    }
}
