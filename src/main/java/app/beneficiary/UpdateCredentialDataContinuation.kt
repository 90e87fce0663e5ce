/*
 * Refreshes the form's lookup data when invoked: it requests the bank list used for verification,
 * then the relations for "DMT", in that order.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateCredentialDataContinuation(val viewModel: AddBeneficiaryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getBeneVerifyBankList()
        viewModel.getRelations("DMT")
    }
}
