/*
 * Closes the bottom sheet through setSheetVisible in the given coroutine scope, then asks the view
 * model to reset its filtered lists. The two steps are not awaited against each other.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class SheetCloseAction(
    private val viewModel: UserInfoViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        setSheetVisible(scope, sheetState, false)
        viewModel.resetFilteredLists()
    }
}
