/*
 * Starts the iframe flow for the view model. It joins the iframe fields into a query-style string,
 * encrypts it, Base64-encodes it and offers the admin URL with "data=..." on pendingEvents for the
 * screen to post. It then stores the transaction master id and starts an IO loop. While
 * isFirstLoad holds, the loop asks storage for a receipt for that id. Once the receipt status is
 * final, it emits a success UiModel on navigationEvents and clears isFirstLoad and isActive, which
 * ends the loop and blocks further emissions.
 */
package app.cms.webview

import android.util.Base64
import androidx.lifecycle.viewModelScope
import mapper.ErrorStatusMapper
import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.cms.webview.CMSWebViewViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData
import com.renreren.model.ReceiptPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun CMSWebViewViewModel.initCoroutine(data: IframeData) {

    // Values are inserted as they are, in this fixed order, joined by "&".
    val value =
        "partnerId=${data.partnerId}&salt=${data.salt}&partnerTxnId=${data.partnerTxnId}&verifyOtp=${data.verifyOtp}" +
                "&sendOtp=${data.sendOtp}&posting=${data.posting}&balance=${data.balance}&iframeUrl=${data.iframeUrl}"
    val encryptedValue = encryption.encryptWithDefaultKey(value)

    // The encrypted string is turned into UTF-8 bytes because Base64 works on bytes.
    val byteArray = encryptedValue.toByteArray(Charsets.UTF_8)


    // Base64.DEFAULT wraps output every 76 characters, and stripping the newlines keeps the posted
    // value on one line.
    val encodedData = Base64.encodeToString(byteArray,Base64.DEFAULT)
        .replace("\n", "")

    offerSafely(pendingEvents, Pair(
        data.adminUrl, "data=$encodedData"
    ))
    // lastStatusCode is also read later, when the navigation result is built.
    lastStatusCode = data.maTransactionMasterId

    // A local snapshot, so this loop keeps polling the same id even if lastStatusCode is
    // reassigned.
    val statusCode = lastStatusCode
    // Checks the receipt every 5 seconds while the first load is still pending. A rebuilt view
    // loads the iframe again, and its loop replaces the earlier one.
    statusPoll?.cancel()
    statusPoll = viewModelScope.launch(Dispatchers.IO) {
        while (isFirstLoad) {
            delay(5 * 1000L)

            // With a null master id the loop keeps waiting but sends no requests.
            statusCode?.let {
                val masterId = it

                // Each tick starts its own coroutine, so a slow request does not delay the next
                // tick, and requests can overlap.
                viewModelScope.launch {

                    // first() takes the currently stored value, not a stream of updates.
                    val userId = preferenceStorage.userId.first()
                    val maUserId = preferenceStorage.maUserId.first()

                    val payload = ReceiptPayload(
                        userId, maUserId, "CMS", masterId, null
                    )
                    when (val result = storage(payload)) {
                        is Result.Success -> {
                            // A successful result carries a Receipt.
                            val transaction = result.data
                            val status = transaction.transactionStatus
                            // Any status other than these two counts as final and ends polling.
                            if (!(status == "INITIATED" || status == "PENDING")) {
                                // The view model's isActive flag lets only the first request that
                                // sees a final status emit; overlapping requests that finish later
                                // find it false.
                                if (isActive) {
                                    offerSafely(
                                        navigationEvents, UiModel<Any>(
                                            loading = false,
                                            data = Pair<Int?, String?>(
                                                lastStatusCode, null
                                            )
                                        ).apply { isSuccessEnabled = true }
                                    )
                                    // The while loop sees this at its next check after the delay
                                    // and stops.
                                    isFirstLoad = false
                                    isActive = false
                                }
                            }
                        }

                        is Result.Error -> {
                            val exception = result.exception
                            UiModel<Any>(
                                ErrorStatusMapper.map(result), false,
                                message = exception.message,
                                action = exception.status.actionCode()
                            ).apply { isErrorEnabled = true }
                        }

                        else -> Unit
                    }
                }

            }
        }
    }

}
