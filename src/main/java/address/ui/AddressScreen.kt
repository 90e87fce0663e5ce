/*
 * Top-level address screen: a full-size scaffold with an app bar whose back action reports Done,
 * and the form scaffold filling the body.
 */
package address.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import app.ui.screenBackground as screenModifier
import app.widget.TopAppBar as AppBar

@Composable
fun AddressScreen(
    viewModel: AddressViewModel = viewModel(),
    onNavigation: (AddressNavigation) -> Unit,
) {
    // remember, keyed on onNavigation, keeps the same back-click action across recompositions
    // until a different callback is passed.
    Scaffold(
        modifier = Modifier.fillMaxSize().screenModifier(),
        topBar = {
            AppBar(
                title = stringResource(R.string.title_baazzar),
                onBackClick = remember(onNavigation) { NavigateDoneAction(onNavigation) },
            )
        },
    ) { paddingValues ->
        Surface(modifier = Modifier.fillMaxSize()) {
            // paddingValues keep the form clear of the app bar.
            AddressFormScaffold(viewModel, onNavigation, paddingValues)
        }
    }
}
