/*
 * Hosts the electricity bill upload UI in a Material Scaffold and passes the view model and the
 * observed UI state straight to UploadScreenLazyList.
 */
package app.electricitybill

import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun ElectricityBillUploadScreen2(
    viewModel: ElectricityBillUploadViewModel,
    uiState: State<UiModel<Any?>>
) {

    Scaffold {
        UploadScreenLazyList(viewModel, uiState)
    }
}
