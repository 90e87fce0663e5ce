/*
 * Adds four items to a lazy list: the mobile-number section, the transfer summary, a proceed
 * button and a clear button. merchantDetails.isSuccessEnabled chooses the stage. Before it is
 * true, proceed checks the phone field and calls onProceed. After that, proceed checks the amount
 * and starts payment through the OTP or PIN coroutine, depending on charges.verificationType.
 * Coroutines run in viewModelScope, so they are bound to the view model rather than to this
 * composition.
 */
package app.intra.transfer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.widget.Button
import app.widget.OutlinedButton
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

public  fun LazyListScope.IntraTransferLazyContent(
   errorMessage: UiModel<String>,
   viewModel: IntraTransferViewModel,
   merchantDetails: UiModel<MerchantDetails>,
   formState: PhoneFieldState,
   changedFlags: Int,
   charges: UiModel<IntraTransferCharges>,
   loadingState: MutableState<Boolean>,
   onProceed: () -> Unit,
   ) {
    item {
        // The item content that is built here is invoked with this item's scope.
        MobileNumberLazyItem(errorMessage,viewModel, merchantDetails, formState, changedFlags)(this)
    }
    item {
        TransferSummaryLazyItem(merchantDetails, charges, viewModel)(this)
    }
     item {
         Spacer()
         // enabled follows the click branches: phone validity before merchant details succeed, and
         // amount validity after. The click also requires charges to have succeeded, so the button
         // can be enabled yet do nothing while charges are pending.
         Button(
             buttonText = stringResource(R.string.text_proceed),
             enabled = if (!merchantDetails.isSuccessEnabled) formState.isValid() else viewModel.getAmountState().isValid(),
             btnLoading = loadingState,
           onClick =   {
               if (!merchantDetails.isSuccessEnabled) {
                   onProceed()
               } else if (viewModel.getAmountState().isValid() && charges.isSuccessEnabled) {
                   val data = charges.data
                   // OTP verification goes through the OTP flow, anything else through the PIN flow
                   if (data?.verificationType == "OTP") {
                       viewModel.viewModelScope.launch {
                           SendOtpCoroutine(viewModel).invoke()
                       }
                   } else {
                       // Null charge data also reaches this branch, because null never equals
                       // "OTP", and then nothing is launched.
                       val data = charges.data
                       if (data != null) {
                           viewModel.viewModelScope.launch {
                               PinPayloadCoroutine(viewModel, data).invoke()
                           }
                       }
                   }
               }
           }
       )
    }
    item {
        Spacer()
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.text_clear),
            onClick =  {
        formState.setText("")
        formState.hideError()
        viewModel.viewModelScope.launch {
            // The field is emptied and its error hidden synchronously, before ClearAllCoroutine
            // runs.
            ClearAllCoroutine(viewModel).invoke()
        }
    })
   }
}
