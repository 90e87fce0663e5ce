/*
 * A parameterless composable that forwards its five captured values to InsuranceRechargeContent in
 * a fixed order: the result model, the providers model, the sheet-open state, the view model and
 * the receipt navigation callback.
 */
package app.insurance.recharge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel

class ProviderListContentLambda(private val uiModel: UiModel<Any>,private val providersModel: UiModel<List<Provider>>,private val sheetOpenState: MutableState<Boolean>,private val viewModel: InsuranceRechargeViewModel,private val onSelect: (InsuranceNavigationEvent.ReceiptNavigation) -> Unit) : @Composable () ->
kotlin.Unit {
    @Composable
    override fun invoke() {
        InsuranceRechargeContent(uiModel, providersModel, sheetOpenState, viewModel, onSelect)
    }
}
