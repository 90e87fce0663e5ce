package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import kotlinx.coroutines.flow.first

class BranchListCoroutine(
    private val model: AddBeneficiaryViewModel,
    private val code: String,
) {

    suspend operator fun invoke() {
        // If selectedBank.value is null, the branch filter uses bank id 0; retailerId is the
        // first stored value.
        val bankMasterId =
            model.selectedBank.value?.maBankMasterId ?: 0
        val retailerId =
            model.preferenceStorage.userId.first()

        model.updateBranchFilter(
            query = code,
            firstFilter = bankMasterId,
            secondFilter = retailerId,
        )
    }
}
