/*
 * Removes a beneficiary on the bank side, identified by account number, IFSC code and beneficiary
 * id, using the stored merchant and retailer ids and the view model's credentials. On success it
 * goes on to addBeneficiary. On error it publishes an error UiModel into uiState with loading
 * cleared.
 */
package app.beneficiary

import mapper.errorStatusOf as errorData
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.BeneExistAtBankDetails
import com.renreren.model.DeleteBankSideBenePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class DeleteBankSideBeneCoroutine(
    private val viewModel: AddBeneficiaryViewModel,
    private val beneDetails: BeneExistAtBankDetails,
) {

    suspend operator fun invoke() {

        val merchantId =
            viewModel.preferenceStorage.merchantId.first()

        val retailerId =
            viewModel.preferenceStorage.retailerId.first()

        // Null fields of the bank details become empty strings rather than being rejected here.
        val payload = DeleteBankSideBenePayload(
            merchantId = merchantId,
            retailerId = retailerId,

            mobileNumber =
                viewModel.dmtCredentialData.mobileNumber.orEmpty(),

            uic = viewModel.dmtCredentialData.uic.orEmpty(),

            sessionRQ =
                viewModel.dmtCredentialData.sessionRQ.orEmpty(),

            accountNumber =
                beneDetails.accountNumber.orEmpty(),

            ifscCode =
                beneDetails.ifscCode.orEmpty(),

            benecode =
                beneDetails.beneficiaryId.orEmpty()
        )

        when (
            val result =
                viewModel.deleteBankSideUseCase(payload)
        ) {

            is Result.Success -> {

                viewModel.addBeneficiary()
            }

            is Result.Error -> {

                // The exception message becomes the visible message and the mapped error status
                // becomes the data. setErrorEnabled(true) is applied before the value is assigned,
                // so observers see the error flag on the first emission.
                viewModel.uiState.value =
                    UiModel(
                        data =
                            errorData(result),

                        isLoading = false,

                        message =
                            result.exception.message,

                        error = null
                    ).apply { setErrorEnabled(true) }
            }
        }
    }
}
