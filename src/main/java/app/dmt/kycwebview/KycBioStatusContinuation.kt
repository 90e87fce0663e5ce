/*
 * Wraps a view model so a suspend call runs its KYC bio status check, ignoring the passed result.
 */
package app.dmt.kycwebview

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview.KycWebViewViewModel

class KycBioStatusContinuation(private val viewModel: KycWebViewViewModel) {

    suspend fun invokeSuspend(result: Any?): Any? = viewModel.checkKycBioStatus()
}
