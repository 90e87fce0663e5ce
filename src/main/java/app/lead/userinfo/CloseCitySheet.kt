/*
 * Dismiss callback for the city sheet that hides the sheet and clears the filtered lists, leaving
 * the address field and cityQuery unchanged.
 */
package app.lead.userinfo

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class CloseCitySheet(
    private val viewModel: UserInfoViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        setSheetVisible(scope, sheetState, false)
        viewModel.resetFilteredLists()
    }
}
