/*
 * Wraps the account-detail body in a LoaderOverlay that is padded by paddingValues, driven by the
 * branch UiModel and overlaid while isSheetVisible is true. The body's callback writes each string
 * it emits into viewModel.ifscFormat.
 */
package accountdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import com.renreren.shared.result.UiModel
import app.ui.LoaderOverlay

@Composable
fun AccountDetailManageSheet(
    paddingValues: PaddingValues,
    isSheetVisible: MutableState<Boolean>,
    uiModelBranch: State<UiModel<Any>>,
    viewModel: AccountDetailViewModel
) {
    LoaderOverlay(
        modifier = Modifier.padding(paddingValues),
        loaderUiModel = uiModelBranch.value,
        loaderVisibility = true,
        overlay = isSheetVisible.value,
        content = {
            AccountDetailBody(
                viewModel = viewModel,
                isSheetVisible
            ) {
                viewModel.ifscFormat.setText(it)
            }
        }
    )
}
