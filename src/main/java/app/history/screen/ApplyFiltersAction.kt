/*
 * Validates the filter form, then stores a TransactionHistoryPayload in model.filterParams and a
 * list of applied-filter labels in model.filterState, and calls onApply last.
 */
package app.history.screen

import app.transaction.TransactionHistoryPayload
import app.ui.FormField
import app.ui.PhoneFieldState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class ApplyFiltersAction(
    val validator: FormField,
    val selectedType: PhoneFieldState,
    val selectedStatus: FormField,
    val selectedMode: FormField,
    val searchText: FormField,
    val query : MutableState<String>,
    val model : TransactionHistoryViewModel,
    val onApply : () -> Unit
) : () -> Unit {

    override fun invoke() {

        // When the form is invalid, neither model state is written and onApply is not called.
        if (!validator.isValid()) {
            validator.showErrorIfLostFocus()
        } else {

            val typeVal = selectedType.getText()
            val statusVal = selectedStatus.getText()
            val modeVal = selectedMode.getText()
            val searchVal = searchText.getText()
            val queryVal = query.value

            // Both range dates are sent as year-month-day text, and Locale.US keeps the digits the
            // same whatever the device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            model.filterParams.value =
                TransactionHistoryPayload(
                    sdf.format(model.startDate.getTime()),
                    sdf.format(model.endDate.getTime()),
                    typeVal,
                    statusVal,
                    searchVal,
                    modeVal,
                    model.searchQuery,
                    queryVal
                )

            // Labels of the filters currently applied
            val filters = ArrayList<String>()

            // The date-range label, when it is set, is always first in the list.
            model.dateRangeLabel.value?.let { filters.add(it) }

            // Only non-empty values get a label. The order is type, status, model search query,
            // mode and then search text, which differs from the payload's argument order.
            if (!typeVal.isNullOrEmpty()) filters.add(typeVal)
            if (!statusVal.isNullOrEmpty()) filters.add(statusVal)
            if (model.searchQuery.isNotEmpty()) filters.add(model.searchQuery)
            if (!modeVal.isNullOrEmpty()) filters.add(modeVal)
            if (!searchVal.isNullOrEmpty()) filters.add(searchVal)

            model.filterState.value = filters

            // It runs after both states are set, so the callback sees the new filters.
            onApply()
        }

    }
}
