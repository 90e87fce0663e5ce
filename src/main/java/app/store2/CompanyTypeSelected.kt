/*
 * Handles a company-type choice: it marks companyType, starts the view model's company-type
 * coroutine and opens the bottom sheet.
 */
package app.store2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompanyTypeSelected(
    val companyType: MutableState<String>,
    val viewModel: StoreDetailsViewModel,
    val coroutineScope: CoroutineScope,
    val formView: androidx.compose.material.BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        companyType.value = "company_type"
        // The view-model work runs on viewModelScope, and the suspend sheet expansion runs on the
        // passed UI scope; neither launch waits for the other.
        viewModel.viewModelScope.launch { companyTypeCoroutine(viewModel) }
        coroutineScope.launch { formView.bottomSheetState.expand() }
    }
}
