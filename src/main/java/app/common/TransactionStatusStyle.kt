package app.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.renreren.mahaepay_aeps.R

/**
 * How a transaction's status (SUCCESS, FAILED, PENDING ...) is shown: its colour and its icon.
 */
fun getStatusColor(status: String?): Color = when (status?.uppercase()) {
    "SUCCESS", "S", "SUCCESSFUL", "COMPLETED" -> Color(0xFF2E7D32)
    "FAILED", "F", "FAILURE", "REJECTED" -> Color(0xFFC62828)
    "PARTIAL SUCCESS", "PARTIAL_SUCCESS" -> Color(0xFF1565C0)
    else -> Color(0xFFEF6C00)
}

@DrawableRes
fun getStatusIcon(status: String?): Int = when (status?.uppercase()) {
    "SUCCESS", "S", "SUCCESSFUL", "COMPLETED" -> R.drawable.ic_success_txn_track
    "FAILED", "F", "FAILURE", "REJECTED" -> R.drawable.ic_failed_txn_track
    "PARTIAL SUCCESS", "PARTIAL_SUCCESS" -> R.drawable.ic_partial_success_txn_track
    else -> R.drawable.ic_pending_txn_track
}
