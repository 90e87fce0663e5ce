/*
 * Turns a file-type choice into a coroutine: each selected FileType launches downloadReport in the
 * view model's scope, so the work is cancelled when that view model is cleared.
 */
package dratevan

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import com.renreren.shared.util.FileType
import kotlinx.coroutines.launch

class FileTypeSelectListener(private val viewModel: RetailerTransactionHistoryViewModel) :
    (FileType) -> Unit {
    override fun invoke(fileType: FileType) {
        viewModel.viewModelScope.launch { downloadReport(viewModel, fileType) }
    }
}
