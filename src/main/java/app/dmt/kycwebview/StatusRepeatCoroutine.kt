/*
 * Polls KYC bio status every 30 seconds while the view model's kycPending is true, waiting before
 * each check.
 */
package app.dmt.kycwebview

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview.KycWebViewViewModel

import kotlinx.coroutines.delay

class StatusRepeatCoroutine(private val viewModel: KycWebViewViewModel) {

    suspend fun run() {
        while (viewModel.kycPending) {
            delay(30000)
            viewModel.checkKycBioStatus()
        }
    }
}
