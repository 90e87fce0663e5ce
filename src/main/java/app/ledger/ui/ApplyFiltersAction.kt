/*
 * Applies the ledger filters. It builds a CreditHistoryPayload from the view model's date range
 * and filter, the search text and the form's transaction id, and stores it in payloadState. It
 * then publishes the non-empty labels in loadingState and calls onApply last.
 */
package app.ledger.ui

import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.model.CreditHistoryPayload
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.ui.FormField

class ApplyFiltersAction(
    private val searchText: String,
    private val viewModel: CreditLedgerViewModel,
    private val filters: FormField,
    private val onApply: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        var search = searchText.uppercase()
        val transactionId = filters.transactionId()
        // A search of "all" in any letter case becomes empty, so no search term is sent and no
        // label is added.
        if (search == "ALL") {
            search = ""
        }

        // Both dates use yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the device
        // locale.
        viewModel.payloadState.value = CreditHistoryPayload(
            startDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(viewModel.startDate.time),
            endDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(viewModel.endDate.time),
            filter = viewModel.filter,
            search = search,
            status = transactionId
        )

        // Labels are added in the order range, filter, transaction id, search, and empty values
        // are skipped. For example, an empty range label, filter "CREDIT", no transaction id and
        // search "all" give just ["CREDIT"].
        val activeFilters = mutableListOf<String>()
        val rangeLabel = viewModel.rangeLabel.d()

        if (!rangeLabel.isNullOrEmpty()) {
            activeFilters.add(rangeLabel)
        }
        if (viewModel.filter.isNotEmpty()) activeFilters.add(viewModel.filter)
        if (transactionId.isNotEmpty()) activeFilters.add(transactionId)
        if (search.isNotEmpty()) activeFilters.add(search)

        viewModel.loadingState.value = activeFilters
        onApply()
    }
}
