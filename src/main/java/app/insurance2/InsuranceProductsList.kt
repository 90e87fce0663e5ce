package app.insurance2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel
import com.renreren.model.Insurance

/**
 * What follows picking an insurance category (written from the decompiled InsuranceProceedContent,
 * which Kotlin cannot compile): the partner's page is an outside site, so the agent confirms before
 * the customer is registered with the partner (addInsUser) and the page opens.
 */
@Composable
fun InsuranceProductsList(
    model: InsuranceHomeViewModel,
    insurance: Insurance,
    listener: (InsuranceHomeEvent) -> Unit
) {
    val asking = remember(insurance) { mutableStateOf(true) }
    if (!asking.value) return
    AlertDialog(
        onDismissRequest = { asking.value = false },
        text = { Text(stringResource(R.string.text_proceed_to_external_url)) },
        confirmButton = {
            TextButton(onClick = { asking.value = false; model.addInsuranceUser(insurance) }) {
                Text(stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = { asking.value = false }) { Text(stringResource(R.string.text_cancel)) }
        }
    )
}
