/*
 * Writes each Boolean it receives into viewModel.doNotHaveGst, so it can serve as a (Boolean) ->
 * Unit callback.
 */
package app.store

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel

class SetFlagLambda(
    val viewModel: StoreInfoViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.doNotHaveGst.value = checked
    }
}
