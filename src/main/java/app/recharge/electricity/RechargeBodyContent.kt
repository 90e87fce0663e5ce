/*
 * Connects the recharge view model to the screen body. It collects the UI-state and dropdown-click
 * flows in a lifecycle-aware way and renders the state through the UiModel layout. Each new
 * dropClickFlow value that has data and isSuccessEnabled set starts VerifyPINActivity once. That
 * activity's OK result returns through ActivityResultHandler into onNavigation.
 */
package app.recharge.electricity

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent as UiModelLayout
import app.ui.rememberFlowWithLifecycle

@Composable
internal fun RechargeBodyContent(
    viewModel: ElectricityRechargeViewModel,
    onNavigation: (ReceiptNavigation) -> Unit,
    padding: PaddingValues,
    context: Context
) {
    // Both flows start from a non-loading model until their first emission arrives.
    val state = rememberFlowWithLifecycle(viewModel.uiState).collectAsState(UiModel(loading = false))
    val uiModel = rememberFlowWithLifecycle(viewModel.dropClickFlow).collectAsState(UiModel<Any>(loading = false))
    // Mirrors the loading flag of the current screen state
    val bottomSheet = remember { mutableStateOf(false) }
    // This is written on every recomposition, so any value set elsewhere is overwritten on the
    // next pass.
    bottomSheet.value = state.value.loading
    UiModelLayout(Modifier.padding(padding), state.value) {
        RechargeContent(state.value, bottomSheet, viewModel)
    }

    // Keying remember on onNavigation keeps one handler instance until the callback itself
    // changes.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(onNavigation) { ActivityResultHandler(onNavigation) }
    )

    // Opens PIN verification once a successful request delivers data
    LaunchedEffect(uiModel.value) {
        val data = uiModel.value.data
        if (data != null) {
            if (uiModel.value.isSuccessEnabled) {
                // The flag is cleared before launching, so a later run of the effect on the same
                // model does not open PIN verification a second time.
                uiModel.value.isSuccessEnabled = false
                val intent = Intent(context, VerifyPINActivity::class.java)
                intent.putExtras(bundleOf("DATA" to data, "TYPE" to 11))
                launcher.launch(intent)
            }
        }
    }
}
