/*
 * Stores where BusinessDashboardViewModel.merchants stopped, so that method can resume after
 * suspending. label holds the step, and the saved fields hold the view model, the merchants use
 * case and an intermediate value between steps. invokeSuspend records each result and calls
 * merchants again with this object.
 */
package business.dashboard.ui

import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel
import dashboard.usecase.BusinessMerchantsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    f = "BusinessDashboardViewModel.kt",
    l = [98, 99, 96],
    c = "com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel",
    m = "merchants"
)
class MerchantsContinuation(
    val viewModel: BusinessDashboardViewModel,
    p1: Continuation<in MerchantsContinuation>,
) : ContinuationImpl(p1) {

    var result: Any? = null
    var label: Int = 0
    var savedViewModel: BusinessDashboardViewModel? = null
    var tempValue: Any? = null
    var useCase: BusinessMerchantsUseCase? = null

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        // Adds only the sign bit to the step, so 1 becomes -2147483647 while the low bits stay the
        // same.
        this.label = label or Int.MIN_VALUE
        return BusinessDashboardViewModel.merchants(
            viewModel,
            this
        )
    }
}
