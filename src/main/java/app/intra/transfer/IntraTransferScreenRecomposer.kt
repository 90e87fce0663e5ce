/*
 * Composes the intra transfer form by passing every argument unchanged, and in the same order, to
 * TransferForm. It adds no state, layout or logic of its own, so any change in behavior belongs in
 * TransferForm.
 */
package app.intra.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel

@Composable
fun IntraTransferScreenRecomposer(
   formState: PhoneFieldState,
   viewModel: IntraTransferViewModel,
   merchantDetails: UiModel<MerchantDetails>,
   errorMessage: UiModel<String>,
   loadingState: MutableState<Boolean>,
   charges: UiModel<IntraTransferCharges>
) {
    TransferForm(
        formState,
        viewModel,
        merchantDetails,
       errorMessage,
        loadingState,
        charges
    )
}
