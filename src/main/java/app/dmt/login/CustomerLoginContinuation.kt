/*
 * Suspends while forwarding an already built login payload straight to the view model's
 * customerLogin.
 */
package app.dmt.login

import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.model.DmtLoginPayload

internal suspend fun CustomerLoginContinuation(model: DMTLoginViewModel, payload: DmtLoginPayload) {
    model.customerLogin(payload)
}
