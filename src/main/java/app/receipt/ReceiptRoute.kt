package app.receipt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.ProgressSpinner
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel
import receipt.ReceiptContextStringAction
import receipt.ReceiptEvent
import receipt.ReceiptScreenComposable2

/**
 * The receipt as shared or printed: no toolbar or buttons, only its details. A receipt that
 * cannot be loaded shows the error, whose button closes the screen.
 */
@Composable
fun ReceiptRoute(viewModel: ReceiptViewModel, onEvent: (ReceiptEvent) -> Unit) {
    val model by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val onCopy = remember(context) { ReceiptContextStringAction(context) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val receipt = model.data
        when {
            model.loading -> ProgressSpinner()
            receipt != null -> ReceiptScreenComposable2(receipt, onCopy)
            model.isErrorEnabled -> showEmptyState(message = model.error, onRetry = { onEvent(ReceiptEvent.CloseEvent) })
        }
    }
}
