/*
 * Fetches status options through the use case and publishes them as chips. getTransactionStatus
 * reads mid and userId from session preferences and builds the payload. On success it replaces
 * statusList. On error it records the failure in uiState and leaves the chip list as it was.
 */
package app.transaction.status

import api2.SessionPreferences
import com.renreren.model.transaction.status.TransactionStatusPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first
import app.common.getStatusColor
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import transaction.status.TransactionStatusUseCase
import app.widget.ChipItem
import app.interceptor.StringUtils.toUUID

class TransactionStatusDelegateImps(
    private val statusFunction: TransactionStatusUseCase,
    private val counterSource: SessionPreferences
) : TransactionStatusDelegate {
    private val uiState = MutableStateFlow<UiModel<Any>>(UiModel(loading = false, data = null))
    private val statusListState: MutableStateFlow<List<ChipItem>> =
        MutableStateFlow(emptyList())
    /**
     * The mutable flow is exposed read-only, so only this class replaces the list.
     */
    override val statusList: StateFlow<List<ChipItem>>
        get() = statusListState

    override suspend fun getTransactionStatus(connvTxnId: String) {
        uiState.value = UiModel(loading = true)
        // Each first() suspends until the preference flow emits, then takes that value. connvTxnId
        // fills transactionType.
        val payload = TransactionStatusPayload(
            mid = counterSource.mid.first(),
            userId = counterSource.userId.first(),
            transactionType = connvTxnId
        )
        // A Loading result changes nothing.
        when (val response = statusFunction(payload)) {
            is Result.Loading -> Unit
            is Result.Success -> {
                // A success replaces the whole chip list, and each status key picks its own colour.
                statusListState.value = response.data.map {
                    // Each chip gets a fresh empty mutable state, so state held by earlier chips
                    // is not carried over.
                    ChipItem(
                        text = it.label,
                        key = it.key,
                        color = getStatusColor(it.key),
                        state = mutableStateOf("")
                    )
                }
            }

            is Result.Error -> {
                // The error's status and message are copied in, and errorEnabled is switched on
                // after construction through apply.
                uiState.value = UiModel<Any>(
                    status = response.toStatus(),
                    loading = false,
                    errorMessage = response.exception.message,
                    data = null
                ).apply { errorEnabled = true }
            }
        }
    }

}
