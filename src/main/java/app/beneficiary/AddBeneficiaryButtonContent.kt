/*
 * Shows a top app bar titled with the add-beneficiary string and reports its click to the caller
 * as BeneficiaryAction.AddClicked.
 */
package app.beneficiary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import app.widget.TopAppBar

@Composable
fun AddBeneficiaryButtonContent(onAddClick: (BeneficiaryAction) -> Unit) {
    TopAppBar(stringResource(R.string.text_add_bene)) {
        onAddClick(BeneficiaryAction.AddClicked)
    }
}
