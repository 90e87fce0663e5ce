/*
 * Suspending helper that only calls clearSession on the given view model.
 */
package app.balance.ui

import com.renreren.mahaepay_aeps.ui.home.HomeViewModel

suspend fun FetchBalanceCoroutine(viewModel: HomeViewModel) {
    viewModel.clearSession()
}
