package app.cashin

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.cashIn.CashInHomeViewModel
import com.renreren.model.GetCashInListPayload
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoadCashInListAction(
    private val model: CashInHomeViewModel
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            // Waits for the session's merchant id (mid), then replaces the payload with 10 and 0; it
            // runs in viewModelScope, so it is cancelled with the model.
            model.payloadState.value = GetCashInListPayload(
                model.preferenceStorage.mid.first(), 10, 0
            )
        }
    }
}
