/*
 * Keeps the suspended state of BusinessDashboardViewModel.cashIn across suspension points. The
 * method keeps its step in label and its view model, use case and an Int value in the saved
 * fields. invokeSuspend stores each incoming result and re-enters cashIn with this object, so work
 * resumes with that saved state.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import dashboard.usecase.BusinessCashInUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "BusinessDashboardViewModel.kt",
    l = [116, 117, 114],
    c = "com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel",
    m = "cashIn"
)
class CashInContinuation(
    val viewModel: BusinessDashboardViewModel,
    p1: Continuation<in CashInContinuation>,
) : ContinuationImpl(p1) {

    var result: Any? = null
    var label: Int = 0
    var savedViewModel: BusinessDashboardViewModel? = null
    /**
     * An Int rather than Any?, so it holds a primitive value between steps.
     */
    var tempValue: Int = 0
    var useCase: BusinessCashInUseCase? = null

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // The low bits still hold the step; only the sign bit is added, e.g. 2 becomes
        // -2147483646.
        this.label = label or Int.MIN_VALUE
        return BusinessDashboardViewModel.cashIn(
            viewModel,
            this
        )
    }
}
