package app.otp.coroutine

import app.interceptor.StringUtils.parseIntSafe
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.DmtCommonTriplePayload
import kotlinx.coroutines.flow.first

/**
 * Builds the DMT delete-beneficiary verify payload from the stored MPIN and token and
 * the given credential data.
 */
internal suspend fun updateDmtDeleteBeneVerifyPayloadCoroutine(viewModel: OtpViewModel, dmtCredentialData: DmtCredentialData) {
    // first() suspends until each preference flow emits, then uses only that first value.
    val mpin = viewModel.preferenceStorage.getMpin().first()
    val token = viewModel.preferenceStorage.getToken().first()
    // Replaces any earlier triple. Here mobile is always null and the order and onboarding IDs are
    // sent as strings.
    viewModel.beneficiaryTriple = DmtCommonTriplePayload(
        uic = dmtCredentialData.uic,
        mpin = mpin,
        token = token,
        mobile = null,
        rq = dmtCredentialData.sessionRQ,
        rnumber = dmtCredentialData.remitterName.parseIntSafe(),
        beneCode = dmtCredentialData.orderId.toString(),
        accountNo = dmtCredentialData.maBankOnBoardingId.toString(),
        isPPI = ""
    )
}
