/*
 * Builds an AddBeneficiaryPayload from the stored merchant and retailer ids, the verify model's
 * account details, and the view model's credentials and selections, then submits it. When the
 * verify model says an OTP is required, the payload goes to handleSendOtpResult. Otherwise it is
 * confirmed directly through confirmAddBeneficiaryApi.
 */
package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.model.AddBeneficiaryPayload
import kotlinx.coroutines.flow.first

class ConfirmAddBeneficiaryCoroutine(
    private val viewModel: AddBeneficiaryViewModel,
    private val verifyModel: DmtAddBeneficiaryVerifyUiModel,
) {

    suspend operator fun invoke() {
        // Each id is the first value emitted by its stored flow, so this suspends until storage
        // yields one.
        val merchantId =
            viewModel.preferenceStorage.merchantId.first()
        val retailerId =
            viewModel.preferenceStorage.retailerId.first()

        val model = verifyModel

        // Missing credential and text fields become empty strings and a missing validation id
        // becomes 0, so those fields never carry null.
        val payload = AddBeneficiaryPayload(
            merchantId = merchantId,
            retailerId = retailerId,

            beneficiaryName = model.beneficiaryName,
            bankId = model.maBankMasterId,
            accountNumber = model.accountNumber,

            mobileNumber = viewModel.dmtCredentialData.mobileNumber.orEmpty(),
            ifscCode = model.ifscCode,
            uic = viewModel.dmtCredentialData.uic.orEmpty(),

            relationshipName =
                viewModel.relationship.d().orEmpty(),
            verifyBeneficiary =
                viewModel.bankVerifyRequired,
            account_beneficiary_validation_id =
                viewModel.bankVerificationId.d() ?: 0,
            order_id = model.orderid.orEmpty(),
            sessionRQ = viewModel.dmtCredentialData.sessionRQ.orEmpty(),
            beneficiaryVerifyMobileNumber =
                viewModel.beneMobileNumber.d().orEmpty(),

            beneficiaries_id = model.maBeneficiariesId,
            otpRequired = model.otpRequired,
            beneVerification_id = model.maBeneVerificationId,
        )

        if (model.otpRequired) {
            viewModel.handleSendOtpResult(payload)
        } else {
            viewModel.confirmAddBeneficiaryApi(payload)
        }
    }
}
