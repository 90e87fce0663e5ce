/*
 * Builds a customer login payload from the stored mid and user id plus the view model's phone
 * number, with no beneficiary list or custom fields, then submits it through customerLogin.
 */
package app.dmt.login

import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.model.DmtLoginPayload
import kotlinx.coroutines.flow.first

internal suspend fun CustomerLoginPayloadContinuation(model: DMTLoginViewModel) {
    model.customerLogin(
        DmtLoginPayload(
            maUserId = model.preferenceStorage.mid.first(),
            userId = model.preferenceStorage.userId.first(),
            mobileNumber = model.phoneNumber,
            beneficiaryList = null
        )
    )
}
