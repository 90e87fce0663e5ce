package app.dmt.transfer

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.PhoneFieldState
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel

/**
 * Send money to the selected beneficiary: TransferScreenScaffold draws the form, AcceptAmountContent
 * the accepted amount in a sheet, whose Continue asks for the PIN (VerifyPIN type 6); the PIN
 * screen's answer opens the receipt of the transfer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DmtTransferScreen(
    viewModel: DmtTransferViewModel = viewModel(),
    onEvent: (ReceiptNavigation) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val amountState = remember { mutableStateOf<AcceptAmountUiModel?>(null) }
    val modeField = remember { DefaultStateFactory() }
    val bankKey = remember { mutableStateOf("") }
    val mobileField = remember { PhoneFieldState() }
    val context = LocalContext.current
    // The PIN screen answers with the transfer's master id (EXTRA_DATA).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EXTRA_DATA")?.toIntOrNull()?.let {
                onEvent(ReceiptNavigation.ToReceiptNavigation(it))
            }
        }
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { AcceptAmountContent(amountState, mobileField, viewModel, modeField, context, launcher)() }
    ) {
        Scaffold(topBar = { TitleBarContent(onEvent)() }) { padding ->
            TransferScreenScaffold(viewModel, sheetState, amountState, modeField, bankKey, context, launcher, mobileField)(padding)
        }
    }
}
