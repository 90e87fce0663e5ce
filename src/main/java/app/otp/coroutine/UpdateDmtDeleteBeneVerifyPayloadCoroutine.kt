/*
 * Fills beneficiaryTriple for the delete-beneficiary verify step from two stored preference values
 * and the given credential fields. It suspends until each preference flow has emitted once.
 */
package app.otp.coroutine

import app.interceptor.StringUtils.parseIntSafe
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.DmtCommonTriplePayload
import kotlinx.coroutines.flow.first

/**
 * Builds the DMT delete-beneficiary verify payload from the stored mid and user id and
 * the given credential data.
 */
internal suspend fun updateDmtDeleteBeneVerifyPayloadCoroutine(viewModel: OtpViewModel, dmtCredentialData: DmtCredentialData) {
    // first() takes the current value and stops collecting, so later changes to mid or userId do
    // not reach the payload.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    // A null orderId or maBankOnBoardingId becomes an empty string through orEmpty rather than the
    // text "null"; an orderId of 42 becomes "42".
    viewModel.beneficiaryTriple = DmtCommonTriplePayload(
        uic = dmtCredentialData.uic,
        mid = mid,
        userId = userId,
        mobileNumber = null,
        sessionRQ = dmtCredentialData.sessionRQ,
        maBeneficiariesId = dmtCredentialData.remitterName.parseIntSafe(),
        first = "",
        second = dmtCredentialData.orderId?.toString().orEmpty(),
        third = dmtCredentialData.maBankOnBoardingId?.toString().orEmpty()
    )
}
