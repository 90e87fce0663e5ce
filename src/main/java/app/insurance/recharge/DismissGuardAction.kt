/*
 * Runs the dismiss callback only while the view model is not loading, so a dismiss requested
 * during loading is dropped.
 */
package app.insurance.recharge

import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel

class DismissGuardAction(private val viewModel: InsuranceRechargeViewModel,private val onDismiss: () -> kotlin.Unit) : Function0<
kotlin.Unit> {
    override fun invoke() {
        if (!viewModel.isLoading) {
            onDismiss()
        }
    }
}
