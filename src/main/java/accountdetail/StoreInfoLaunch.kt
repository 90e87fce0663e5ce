package accountdetail

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import kotlinx.coroutines.CoroutineScope

/** The load of the lead's saved bank account (storeInfoCoroutine) as the block the ViewModel launches. */
fun StoreInfoCoroutine(viewModel: AccountDetailViewModel): suspend CoroutineScope.() -> Unit = { storeInfoCoroutine(viewModel) }
