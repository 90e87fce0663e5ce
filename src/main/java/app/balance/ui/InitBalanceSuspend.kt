/*
 * Callable wrapper whose invocation suspends on the view model's refresh.
 */
package app.balance.ui

import com.renreren.mahaepay_aeps.ui.home.HomeViewModel

internal class InitBalanceSuspend(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        viewModel.refresh()
    }

}
