/*
 * Holds the suspended state of BusinessDashboardViewModel.businessOverView, so that method can
 * stop at a suspension point and later carry on. The method records its step in label and keeps
 * its view model, use case and an intermediate value in the saved fields. When a result arrives,
 * invokeSuspend stores it and calls the method again with this same object.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import dashboard.usecase.BusinessOverviewUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Ties this continuation to the businessOverView method, so debuggers and stack traces can name
 * it.
 */
@DebugMetadata(
    f = "BusinessDashboardViewModel.kt",
    l = [260, 261, 258],
    c = "com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel",
    m = "businessOverView"
)
class BusinessOverviewContinuation(
    val viewModel: BusinessDashboardViewModel,
    p1: Continuation<in BusinessOverviewContinuation>,
) : ContinuationImpl(p1) {

    var result: Any? = null
    var label: Int = 0
    var savedViewModel: BusinessDashboardViewModel? = null
    var tempValue: Any? = null
    var useCase: BusinessOverviewUseCase? = null

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // Sets the sign bit but keeps the step in the low bits before re-entering, so label 1
        // becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return BusinessDashboardViewModel.businessOverView(
            viewModel,
            this
        )
    }
}
