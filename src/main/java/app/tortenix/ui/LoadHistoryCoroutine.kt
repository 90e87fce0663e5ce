/*
 * Rebuilds the withdrawal-history request payload from stored ids and the view model's date range
 * and publishes it through payloadState.
 */
package app.tortenix.ui

import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import com.renreren.model.CashWithdrawalHistoryPayload
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first

suspend fun loadHistory(model: CashWithdrawalLimitHistoryViewModel) {
    // The last three arguments are fixed, so each call resets them whatever the earlier payload
    // held.
    model.payloadState.value = CashWithdrawalHistoryPayload(
        model.preferenceStorage.mid.first(),
        model.preferenceStorage.userId.first(),
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(model.startDate.time),
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(model.endDate.time),
        10,
        0,
        "ALL"
    )
}
