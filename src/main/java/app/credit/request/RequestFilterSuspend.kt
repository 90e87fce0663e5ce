/*
 * Builds the request tab's list query from the stored identifiers, the view model's request start
 * and end dates and the given filters. It then replaces the request list payload state, a
 * different state from the one the approval filter writes.
 */
package app.credit.request

import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.GetCreditRequestListPayload
import kotlinx.coroutines.flow.first

import java.text.SimpleDateFormat
import java.util.Locale

suspend fun RequestFilterSuspend(viewModel: RequestCreditViewModel, statusFilter: String?, searchText: String?) {
        val requestFilterState = viewModel.requestListPayload
        // Each first() suspends until its preference flow emits, then takes that single value.
        val mid = viewModel.preferenceStorage.getMid().first()
        val userId = viewModel.preferenceStorage.getUserId().first()
        // Locale.US keeps the date digits the same whatever the device locale is.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val fromDate = dateFormat.format(viewModel.requestStartDate.time)
        val toDate = dateFormat.format(viewModel.requestEndDate.time)
        // A blank status or "all" means no status filter
        val normalizedStatus = statusFilter?.takeIf { it.isNotBlank() }?.let {
            // For example, "ALL" becomes null, "approved" becomes "APPROVED" and a blank string
            // becomes null.
            if (it.lowercase() == "all") null else it.uppercase()
        }

        // The third payload parameter keeps its default value
        requestFilterState.value = GetCreditRequestListPayload(
            mid, userId, limit = "10",
            dateFrom = fromDate, dateTo = toDate, requestStatus = normalizedStatus, mappedReferenceId = searchText.orEmpty()
        )
    }
