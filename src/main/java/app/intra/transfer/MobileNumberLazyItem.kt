/*
 * Supplies one lazy-list item for the mobile number step. It may show closeCard with the
 * mobile-number model's data, then a spacer, then possibly the phone number field with its own
 * spacer after it. Everything it reads comes from the constructor: the two UiModels, the view
 * model and the PhoneFieldState.
 */
package app.intra.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.PhoneFieldState
import app.ui.Spacer as VerticalSpacer
import app.widget.PhoneNumberTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel

class MobileNumberLazyItem(
    private val mobileNumberState: UiModel<String>,
    private val viewModel: IntraTransferViewModel,
    private val merchantDetailsState: UiModel<MerchantDetails>,
    private val controller: PhoneFieldState,
    private val changedFlags: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // closeCard is shown only while the mobile-number model is success-enabled. It gets an
        // empty string when that model's data is null.
        if (mobileNumberState.isSuccessEnabled) {
            closeCard(mobileNumberState.data.orEmpty())
        }
        VerticalSpacer()
        // The field appears only while pendingNote is empty. It is read-only once merchant
        // details loaded successfully.
        if (viewModel.pendingNote.value.isEmpty()) {
            // The field reads and writes its text through the controller, and the keyboard shows a
            // Done action.
            PhoneNumberTextField(
                phoneNumberState = controller,
                label = stringResource(id = R.string.text_mobile_number),
                imeAction = ImeAction.Done,
                readOnly = merchantDetailsState.isSuccessEnabled
            )
            VerticalSpacer()
        }
    }
}
