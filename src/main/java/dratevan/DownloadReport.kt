package dratevan

import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.util.FileType
import com.renreren.shared.util.RenrerenReport
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the report-download address of the retailer transactions in the chosen date range (as
 * the credit ledger's and the settlement history's downloads do, report type "3") and hands it,
 * with the file extension, to the screen, which downloads the file. Failures are dropped.
 */
internal suspend fun downloadReport(viewModel: RetailerTransactionHistoryViewModel, fileType: FileType) {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val map = mutableMapOf<String, String>()
    map["datefrom"] = format.format(viewModel.startDate.time)
    map["dateto"] = format.format(viewModel.endDate.time)
    map["ma_user_id"] = viewModel.preferenceStorage.mid.first().toString()
    map["userid"] = viewModel.preferenceStorage.userId.first().toString()
    map["report_type"] = "\"3\""
    map["download_type"] = "\"${fileType.code}\""
    val result = viewModel.profileStore(Triple(map, RenrerenReport.REPORT_DOWNLOAD.code, fileType.extension))
    if (result is Result.Success) viewModel.eventChannel.trySend(result.data)
}
