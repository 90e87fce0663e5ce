package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.renreren.mahaepay_aeps.R

private val SuccessColor = Color(0xFF2E7D32)
private val FailureColor = Color(0xFFD32F2F)
private val PendingColor = Color(0xFFF9A825)

private enum class StatusKind { SUCCESS, PARTIAL, FAILURE, PENDING }

/** Reads a status as the server words it (SUCCESS, Approved, FAILED, Rejected, PENDING, ...). */
private fun kindOf(status: String?): StatusKind {
    val s = status.orEmpty().uppercase()
    return when {
        "PARTIAL" in s -> StatusKind.PARTIAL
        "FAIL" in s || "REJECT" in s || "CANCEL" in s || "DECLINE" in s -> StatusKind.FAILURE
        "SUCCESS" in s || "APPROV" in s || "COMPLETE" in s || "DELIVER" in s || "ACTIVE" in s -> StatusKind.SUCCESS
        else -> StatusKind.PENDING
    }
}

/** Green for a success, red for a failure, amber for anything still pending. */
fun statusColor(status: String?): Color = when (kindOf(status)) {
    StatusKind.SUCCESS -> SuccessColor
    StatusKind.FAILURE -> FailureColor
    StatusKind.PARTIAL, StatusKind.PENDING -> PendingColor
}

/** The tracking icon for a status. */
@DrawableRes
fun statusIcon(status: String?): Int = when (kindOf(status)) {
    StatusKind.SUCCESS -> R.drawable.ic_success_txn_track
    StatusKind.FAILURE -> R.drawable.ic_failed_txn_track
    StatusKind.PARTIAL -> R.drawable.ic_partial_success_txn_track
    StatusKind.PENDING -> R.drawable.ic_pending_txn_track
}
