/*
 * Turns a chosen FileType into a download by launching viewModel.download in viewModelScope, so
 * the work is tied to the view model's lifetime and not to the caller.
 */
package app.ledger.ui

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.shared.util.FileType
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ExportFileHandler(
    private val viewModel: CreditLedgerViewModel
) : Lambda<Unit>(1), (FileType) -> Unit {
    override fun invoke(fileType: FileType) {
        viewModel.viewModelScope.launch {
            viewModel.download(fileType)
        }
    }
}
