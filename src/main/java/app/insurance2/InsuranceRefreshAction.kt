/*
 * A no-argument action that calls getInsuranceCategory on the view model each time.
 */
package app.insurance2

import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel

class InsuranceRefreshAction(val viewModel: InsuranceHomeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.getInsuranceCategory()
    }
}
