/*
 * Builds the passbook request and stores it in the view model's passbookPayload state. Nothing is
 * stored unless a bullion rate is present.
 */
package app.gold.passbook2

import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.model.GoldGetPassbookPayload
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PassbookRequestLoader(
    private val model: GoldPassBookViewModel,
    private val searchText: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchPassbook()
    }

    suspend fun fetchPassbook() {
        // A null rate returns early and leaves the previous payload untouched.
        val currentRate = model.bullionRate ?: return
        val searchText = searchText
        // first() suspends until each preference flow emits a value, then reads just that one.
        val mid = model.preferenceStorage.mid.first()
        val userId = model.preferenceStorage.userId.first()
        // Locale.US keeps the digits ASCII whatever the device locale is, and the pattern
        // zero-pads the month and day to two digits.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        model.passbookPayload.value = GoldGetPassbookPayload(
            mid = mid,
            userId = userId,
            extCustomerId = currentRate.extCustomerId,
            dateFrom = dateFormat.format(model.startDate.time),
            dateTo = dateFormat.format(model.endDate.time),
            transactionId = searchText ?: "",
            limit = 10
        )
    }
}
