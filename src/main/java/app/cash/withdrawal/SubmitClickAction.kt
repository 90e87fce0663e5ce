/*
 * Click handler for the submit button. It posts CashWithdrawalEvent.Submit to the view model's
 * events, and the submission itself is left to whatever handles those events.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import app.interceptor.StringUtils.postEvent
import kotlin.jvm.internal.Lambda

public class SubmitClickAction(
    val viewModel: CashWithdrawalLimitViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        postEvent(

            viewModel.events,

            CashWithdrawalEvent.Submit,
        )
    }
}
