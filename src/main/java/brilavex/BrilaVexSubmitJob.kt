/*
 * Packages the current recharge request into a success UiModel and sends it through the view
 * model's action events channel. The merchant and user ids are read from stored preferences, the
 * tag fields come from the given tag status, and the amount is the text passed in.
 */
package brilavex

import com.renreren.mahaepay_aeps.ui.taltazo.recharge.BrilaVexAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import valmebex.BrilaVexPayload
import kotlinx.coroutines.flow.first
import app.interceptor.CryptoUtils

/**
 * Background job for submitting taltazo recharge.
 *
 * Builds the recharge payload with amounts and tag status, then emits it.
 */
class BrilaVexSubmitJob(
    private val viewModel: BrilaVexAmountViewModel,
    private val tagStatus: UiTagStatus,
    private val extraText: String
) {
    /**
     * Suspends on both preference reads and on the send, so it must run inside a coroutine; each
     * call asks CryptoUtils for its own aggregator order id.
     */
    suspend fun run() {
        // successEnabled is set on the model before the send, so the receiver already sees it set;
        // the payload's last argument is passed as null.
        viewModel.actionEvents.send(
            UiModel(
                status = Status.SUCCESS,
                isLoading = false,
                content = BrilaVexPayload(
                    mid = viewModel.preferenceStorage.mid.first(),
                    userId = viewModel.preferenceStorage.userId.first(),
                    masterId = tagStatus.customerMasterId, tagId = tagStatus.tagId,
                    aggregatorOrderId = CryptoUtils.generateTransactionId(4), vrnNumber = tagStatus.vrn,
                    mobileNumber = tagStatus.mobileNumber,
                    amount = extraText,
                    null
                )
            ).apply { successEnabled = true }
        )
    }
}
