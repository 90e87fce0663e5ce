/*
 * Lays out the POS success screen as a full-width, padded column that centers its single child,
 * passing the view model straight through.
 */
package app.pos2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pos.success.POSSuccessViewModel

/**
 * Centered column holding the success screen content.
 */
@Composable
internal fun SuccessContent(viewModel : POSSuccessViewModel) {
    // Full width lets CenterHorizontally center the child across the screen, and the padding comes
    // from the margin_medium dimension resource.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(dimensionResource(R.dimen.margin_medium)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // POSSuccessContent is the only child and gets the same view model.
        POSSuccessContent(viewModel)
    }
}
