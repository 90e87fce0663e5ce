/*
 * Saves the progress of BusinessDashboardViewModel.transactions so it can suspend and resume. The
 * method stores its step in label and keeps the view model, filter string, an Int value and the
 * transactions use case in the fields. invokeSuspend records the incoming result and calls
 * transactions again, passing null for the filter and this object.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import dashboard.usecase.BusinessTransactionsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "BusinessDashboardViewModel.kt",
    l = [176, 177, 174],
    c = "com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel",
    m = "transactions"
)
class TransactionsContinuation(
    val viewModel: BusinessDashboardViewModel,
    p1: Continuation<in TransactionsContinuation>,
) : ContinuationImpl(p1) {

    var result: Any? = null
    var label: Int = 0
    var savedViewModel: BusinessDashboardViewModel? = null
    /**
     * The filter string kept across suspension along with the other saved values.
     */
    var filter: String? = null
    var tempValue: Int = 0
    var useCase: BusinessTransactionsUseCase? = null

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // Only the sign bit is added and the step bits stay, so label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return BusinessDashboardViewModel.transactions(
            viewModel,
            filter = null,
            p1 = this
        )
    }
}
