/*
 * Carries the state of BusinessDashboardViewModel.topMerchants across its suspension points. The
 * method writes its step into label and keeps its view model, top-merchants use case and a
 * temporary value in the saved fields. When resumed, invokeSuspend saves the result and re-enters
 * topMerchants with this object.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import dashboard.usecase.BusinessTopMerchantsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "BusinessDashboardViewModel.kt",
    l = [154, 155, 152],
    c = "com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel",
    m = "topMerchants"
)
class TopMerchantsContinuation(
    val viewModel: BusinessDashboardViewModel,
    p1: Continuation<in TopMerchantsContinuation>,
) : ContinuationImpl(p1) {

    var result: Any? = null
    var label: Int = 0
    var savedViewModel: BusinessDashboardViewModel? = null
    var tempValue: Any? = null
    var useCase: BusinessTopMerchantsUseCase? = null

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // The sign bit is set and the step bits are kept, e.g. label 2 becomes -2147483646.
        this.label = label or Int.MIN_VALUE
        return BusinessDashboardViewModel.topMerchants(
            viewModel,
            this
        )
    }
}
