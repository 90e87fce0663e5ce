package app.tortenix.ui

import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.util.FileType
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import app.interceptor.StringUtils.offerSafely as safeOffer

/**
 * Skipping Error and Loading means a failed or pending request leaves requests untouched.
 */
private suspend fun downloadHistory(viewModel: CashWithdrawalLimitHistoryViewModel,fileType: FileType) {
    val map = mutableMapOf<String, String>()
    // Locale.US keeps the yyyy-MM-dd digits ASCII on any device locale.
    map["datefrom"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(viewModel.startDate.time)
    map["dateto"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(viewModel.endDate.time)
    // first() suspends until each preference flow emits, then takes that value only.
    map["ma_user_id"] = viewModel.preferenceStorage.maUserId().first().toString()
    map["userid"] = viewModel.preferenceStorage.userId().first().toString()
    // These fields are sent wrapped in literal double quotes, so a code of 2 becomes the three
    // characters "2" with quotes, unlike the dates, ids and filter.
    map["report_type"] = "\"5\""
    map["download_type"] = "\"${fileType.code}\""
    map["transaction_type"] = "\"1\""
    map["mode"]="\"\""
    map["aggregator_order_id"]="\"\""
    map["request_status_val"]= viewModel.filter
    // The triple bundles the parameters, the endpoint name and the file extension in the order
    // session expects.
    val params = Triple(map,"ReportdownloadAPI", fileType.extension)
    val result = viewModel.session.invoke(params)
    when (result) {
        is Result.Error -> {}
        is Result.Loading -> {}
        is Result.Success -> {
            viewModel.requests.safeOffer(result.data)
            println(result.data)
        }
    }
}
