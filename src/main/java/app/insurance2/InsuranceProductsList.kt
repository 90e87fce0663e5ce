package app.insurance2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel
import com.renreren.model.Insurance

/**
 * What follows picking an insurance category (written from the decompiled InsuranceProceedContent,
 * which Kotlin cannot compile): the partner's page is an outside site, so the agent confirms before
 * the customer is registered with the partner (addInsUser) and the page opens. Closing the dialog
 * clears the picked category, so that the same category can be picked again.
 */
@Composable
fun InsuranceProductsList(
    model: InsuranceHomeViewModel,
    insurance: Insurance,
    listener: (InsuranceHomeEvent) -> Unit,
    onClose: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onClose,
        text = { Text(stringResource(R.string.text_proceed_to_external_url)) },
        confirmButton = {
            TextButton(onClick = { onClose(); model.addInsuranceUser(insurance) }) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text(stringResource(R.string.text_cancel)) }
        }
    )
}
