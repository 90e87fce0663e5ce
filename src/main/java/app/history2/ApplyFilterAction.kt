package app.history2

import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel

/**
 * The filter sheet's Apply: lists the orders of the picked range (shown in [selectedDate]), only
 * the one of [transactionId] when one is typed, then runs [onApply] (which hides the sheet).
 */
class ApplyFilterAction(
    private val selectedDate: FormField,
    private val viewModel: QuaritecHistoryViewModel,
    private val transactionId: FormField,
    private val onApply: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.applyFilter(transactionId.text.trim())
        onApply()
    }
}
