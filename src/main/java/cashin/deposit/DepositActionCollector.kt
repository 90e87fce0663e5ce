/*
 * Routes deposit events collected from a flow. Submit takes a snapshot of the bank code and the
 * alternate flag and passes them to the view model's submit, launched in the view model's own
 * scope. Every other event launches navigate(navigator) in the scope it was given.
 */
package cashin.deposit

import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

class DepositActionCollector(
    private val model: CashInDepositViewModel,
    private val bankCode: MutableState<String>,
    private val useAlternate: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val navigator: Any
) : FlowCollector<DepositEvent> {
    override suspend fun emit(action: DepositEvent) {
        // This is an equality test, so any event other than Submit, whatever its kind, takes the
        // navigate branch.
        if (action == DepositEvent.Submit) {
            // Values are read before the coroutine starts
            val code = bankCode.value
            val alternate = useAlternate.value
            model.viewModelScope.launch {
                model.submit(code, alternate)
            }
        } else {
            scope.launch {
                navigate(navigator)
            }
        }
    }
}
