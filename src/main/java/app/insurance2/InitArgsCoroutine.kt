/*
 * Pushes a given URL into InsuranceWebViewViewModel's webViewState as a finished, successful
 * UiModel, so InsuranceWebViewScreen gets the URL with loading off.
 */
package app.insurance2

import com.renreren.mahaepay_aeps.ui.insurance.InsuranceWebViewViewModel
import com.renreren.shared.result.UiModel

internal class InitArgsCoroutine(
        private val webViewUrl: String,
        private val viewModel: InsuranceWebViewViewModel
    ) {
        fun publish() {
            val model = UiModel(loading = false, data = webViewUrl)
            model.isSuccessEnabled = true
            viewModel.webViewState.value = model
        }
    }
