package cashinhome

import com.renreren.mahaepay_aeps.ui.cashIn.CashInHomeViewModel
import kotlinx.coroutines.flow.first

/**
 * Starts the cash-in list for the signed-in merchant: the first page of the session's merchant id
 * replaces the placeholder payload (whose merchant id is still unknown).
 */
suspend fun loadCashInList(viewModel: CashInHomeViewModel) {
    val current = viewModel.payloadState.value
    viewModel.payloadState.value = current.copy(maUserId = viewModel.preferenceStorage.mid.first(), offset = 0)
}
