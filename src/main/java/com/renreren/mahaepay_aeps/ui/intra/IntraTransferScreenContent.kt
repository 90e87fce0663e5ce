/*
 * Bridges the fragment to the Compose TransferScreen. invoke reads the fragment's viewModel and
 * passes a callback that turns screen events into navigation; Confirm and Cancel are the only
 * events it acts on.
 */
package com.renreren.mahaepay_aeps.ui.intra

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.intra.transfer.IntraTransferEvent
import app.intra.transfer.TransferScreen
import com.renreren.mahaepay_aeps.R

class IntraTransferScreenContent(private val fragment: IntraTransferFragment) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        TransferScreen(
            viewModel, onNavigateToOtpPage = { event ->
                if (event == IntraTransferEvent.Confirm){
                    fragment.findNavController().navigateUp()
                }
                else if  (event == IntraTransferEvent.Cancel) {
                    fragment.findNavController().navigate(
                        R.id.action_intraTransferFragment_to_requestCreditFragment
                    )
                }
            }
        )
    }


}
