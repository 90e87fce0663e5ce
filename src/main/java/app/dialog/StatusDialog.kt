package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.widget.AlertDialog
import com.renreren.shared.result.UiModel

/**
 * Shows a failed [uiModel]'s message in a dialog; [showDialog] is raised by each new failure and
 * lowered when the user dismisses it.
 */
@Composable
fun StatusDialog(uiModel: UiModel<*>, showDialog: MutableState<Boolean>) {
    LaunchedEffect(uiModel) {
        if (uiModel.isErrorEnabled) showDialog.value = true
    }
    if (showDialog.value && uiModel.isErrorEnabled) {
        AlertDialog(message = uiModel.error ?: "", onDismiss = { showDialog.value = false })
    }
}
