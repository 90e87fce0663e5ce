/*
 * Passes the view model straight to AddressContent, which builds the form.
 */
package address.ui

import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import androidx.compose.runtime.Composable

@Composable
fun AddressRouteContent(viewModel: AddressViewModel) {
    AddressContent(viewModel = viewModel)
}
