/*
 * Builds a credit request list query from stored identifiers, the view model's start and end dates
 * and the given filters. It publishes the query by replacing the value of the view model's credit
 * list payload state.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.GetCreditRequestListPayload
import kotlinx.coroutines.flow.first

import java.text.SimpleDateFormat
import java.util.Locale

suspend fun ApprovalFilterSuspend(
    viewModel: RequestCreditViewModel,
    statusFilter: String?,
    searchText: String?
) {
    val filterState = viewModel.creditListPayload
    // first() suspends until each preference flow emits, then takes only that current value.
    val mid = viewModel.preferenceStorage.getMid().first()
    val userId = viewModel.preferenceStorage.getUserId().first()
    // Locale.US keeps the formatted digits the same whatever the device locale is.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val fromDate = dateFormat.format(viewModel.startDate.time)
    val toDate = dateFormat.format(viewModel.endDate.time)
    // A blank status or "all" means no status filter
    val normalizedStatus = statusFilter?.takeIf { it.isNotBlank() }?.let {
        // For example, "All" gives null, "pending" gives "PENDING" and a blank string gives null.
        if (it.lowercase() == "all") null else it.uppercase()
    }

    // The third payload parameter keeps its default value
    filterState.value = GetCreditRequestListPayload(
        mid, userId, limit = "10",
        dateFrom = fromDate, dateTo = toDate, requestStatus = normalizedStatus, mappedReferenceId = searchText.orEmpty()
    )
}
