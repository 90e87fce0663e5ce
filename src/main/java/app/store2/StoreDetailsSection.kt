/*
 * Exposes aadhaarForm as a composable Content and passes it the view model, the companyType flag
 * and the company-type selection callback.
 */
package app.store2

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import androidx.compose.runtime.MutableState

class StoreDetailsSection(
    val viewModel: StoreDetailsViewModel,
    val companyType: MutableState<Boolean>,
    val onCompanyTypeSelectedEvent: (String) -> Unit,
    val formView: Int,
) {
    @Composable
    fun Content() {
        aadhaarForm(viewModel, companyType, onCompanyTypeSelectedEvent)
    }
}
