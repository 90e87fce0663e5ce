package app.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A credit reversal from a retailer: the agent (userId, maUserId), the step (action SEND, RESEND
 * or the verify action), the retailer and the credit transaction being reversed; orderId is the
 * reversal order the send returned, otp is filled on the OTP screen.
 */
@Parcelize
data class CreditReversePayload(
    val userId: Int,
    val maUserId: Int,
    var action: String,
    val retailerId: String,
    val transactionOrderId: String,
    val transactionOrderDate: String,
    val creditAmount: String,
    val orderId: String? = null,
    var otp: String? = null,
) : Parcelable
