/*
 * Extension that verifies the view model's selected beneficiary. It reads the stored transfer
 * limits and builds a request from them, a fresh transaction id and the stored credentials. It
 * then calls the verification use case and publishes either success or a mapped error status to
 * uiState.
 */
package app.dmt.transfer

import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.model.DmtCommonPairPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.interceptor.CryptoUtils
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

// ─────────────────────────────────────────────────────────────────────────────
// verifyExistingBeneficiary
// ─────────────────────────────────────────────────────────────────────────────

suspend fun DmtTransferViewModel.verifyExistingBeneficiary() {

        // first() suspends until each preference flow emits, then keeps that single value, so the
        // limits are a snapshot taken at call time.
        val minLimit = preferenceStorage.minLimitFlow().first()
        val maxLimit = preferenceStorage.maxLimitFlow().first()

        // A new id is generated on every call, so a retry sends a different transaction id.
        val txnId = CryptoUtils.generateTransactionId(4)

        val credentialData = dmtCredentialData

        val payload = DmtCommonPairPayload(
            uic           = credentialData.uic            ?: "",
            minLimit      = minLimit,
            maxLimit      = maxLimit,
            mobileNo      = credentialData.mobileNumber   ?: "",
            beneficiaryId = selectedBene?.id,
            sessionRQ     = credentialData.sessionRQ      ?: "",
            txnId         = txnId,
            bankId        = credentialData.maBankOnBoardingId.toString()
        )

        // Success and error each replace uiState with a new model and set their flag, while any
        // other result leaves uiState unchanged.
        when (val result = verifyExistingBeneficiaryUseCase(payload)) {

            is Result.Success ->
                uiState.value = UiModel(Status.SUCCESS, false, data = result.data).also { it.isSuccessEnabled = true }

            is Result.Error   ->
                uiState.value = UiModel(ErrorStatusMapper.map(result), false, message = result.exception.message, data = null).also { it.isErrorEnabled = true }

            else              -> Unit
        }
    }
