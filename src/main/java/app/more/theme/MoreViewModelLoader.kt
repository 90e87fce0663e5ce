/*
 * Suspending wrapper whose only work is calling clearSession on the view model.
 */
package app.more.theme

import com.renreren.mahaepay_aeps.ui.more.MoreViewModel

class MoreViewModelLoader(private val viewModel: MoreViewModel) {

    suspend operator fun invoke() {
        viewModel.clearSession()
    }

}
