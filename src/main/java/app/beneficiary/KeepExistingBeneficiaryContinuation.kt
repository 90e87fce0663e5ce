/*
 * Builds an add-beneficiary request from details of a beneficiary the bank already holds, combined
 * with the agent's stored identity, then submits it through the view model. When invoked, it reads
 * the user and agent ids from preference flows and defaults missing text fields to empty strings.
 * It then hands the assembled payload to handleAddBeneficiaryResult.
 */
package app.beneficiary

import app.interceptor.CryptoUtils
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.BeneExistAtBankDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class KeepExistingBeneficiaryContinuation(
    val viewModel: AddBeneficiaryViewModel,
    val details: BeneExistAtBankDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until each preference flow emits, then uses only that single value.
        val userId = viewModel.preferenceStorage.userId().first()
        val agentId = viewModel.preferenceStorage.agentId().first()
        val bankMasterId = StringUtils.parseIntSafe(details.maBankMasterId)
        val beneficiaryName = details.beneficiaryName ?: ""
        val accountNumber = details.accountNumber ?: ""
        val mobileNumber = viewModel.dmtCredentialData.mobileNumber ?: ""
        val ifscCode = details.ifscCode ?: ""
        val uic = viewModel.dmtCredentialData.uic ?: ""
        // A new transaction id is generated on every invocation.
        val transactionId = CryptoUtils.generateTransactionId(4)
        // A missing verification id becomes 0 and a missing relationship becomes an empty string.
        val verificationId = viewModel.bankVerificationId.value ?: 0
        val relationship = viewModel.relationship.value ?: ""
        val sessionRQ = viewModel.dmtCredentialData.sessionRQ ?: ""
        // The arguments are positional, so their order must match AddBeneficiaryPayload's
        // constructor; benMobileNumber is passed without a default.
        val payload = AddBeneficiaryPayload(
            userId,
            agentId,
            beneficiaryName,
            bankMasterId,
            accountNumber,
            mobileNumber,
            ifscCode,
            uic,
            relationship,
            viewModel.bankVerifyRequired,
            verificationId,
            transactionId,
            sessionRQ,
            details.benMobileNumber
        )
        viewModel.handleAddBeneficiaryResult(payload)
    }
}
