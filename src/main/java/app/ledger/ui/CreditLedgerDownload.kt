/*
 * Builds the form fields for a report download from the view model's current payload and stored
 * ids. It sends them, with the endpoint name and the file extension, through viewModel.tracker. On
 * success it passes the returned data to viewModel.requests via offerSafely. Error and Loading
 * results are dropped without feedback.
 */
package app.ledger.ui

import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.util.FileType
import app.interceptor.StringUtils.offerSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CreditLedgerDownload(
    private val viewModel: CreditLedgerViewModel, private val fileType: FileType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val map = mutableMapOf<String, String>().apply {
            put("datefrom", viewModel.payloadState.value.fromDate)
            put("dateto", viewModel.payloadState.value.toDate)

            // first() suspends until the stored flow emits once, so both id lookups wait for
            // storage before the map is complete.
            put(
                "ma_user_id", "${viewModel.preferenceStorage.mid.first()}"
            )

            put("userid", "${viewModel.preferenceStorage.userId.first()}")

            // Unlike the dates and ids, these two values carry embedded double quotes around them.
            put("report_type", "\"2\"")

            put("download_type", "\"${fileType.code}\"")

            // The optional filters are sent only when they are non-null and non-empty.
            viewModel.payloadState.value.transactionId?.let {
                if (it.isNotEmpty()) put("aggregator_order_id", it)
            }

            viewModel.payloadState.value.transactionType?.let {
                if (it.isNotEmpty()) put("transaction_type", it)
            }
        }

        val pairResult = viewModel.tracker(
            Triple(map, "ReportdownloadAPI", fileType.extension)
        )

        when (pairResult) {
            is Result.Error -> Unit
            is Result.Success -> {
                viewModel.requests.offerSafely(pairResult.data)
            }

            is Result.Loading -> Unit
        }
    }
}
