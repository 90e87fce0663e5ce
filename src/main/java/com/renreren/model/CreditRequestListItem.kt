/*
 * Holds one credit request as read from JSON through Gson, and works out the amount text and the
 * counterpart name a list row shows from its status and parties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CreditRequestListItem(
    @SerializedName("ma_request_credit_id") val maRequestCreditId: String,
    @SerializedName("ma_user_id") val maUserId: String,
    @SerializedName("mapped_reference_id") val mappedReferenceId: String,
    @SerializedName("amount_requested") var amountRequested: String,
    @SerializedName("amount_approved") var amountApproved: String?,
    @SerializedName("request_status") val requestStatus: String,
    @SerializedName("addedon") val addedOn: String,
    @SerializedName("updatedon") val updatedOn: String?,
    @SerializedName("requested_by") val requestedBy: String,
    @SerializedName("requested_to") val requestedTo: String?
) {
    /**
     * Chooses the text by requestStatus; for example, PENDING with amountRequested "100" gives "₹
     * 100". Any status other than APPROVED, REJECTED or PENDING gives "-".
     */
    fun getDisplayAmount() : String {
        return when(requestStatus){
            "APPROVED" -> {
                // A null approved amount shows "-" rather than a bare rupee sign.
                amountApproved?.let { "\u20B9 $it" } ?: "-"
            }
            "REJECTED" ->{
                // REJECTED shows the approved amount with no rupee sign, or "-" when it is null.
                amountApproved ?: "-"
            }
            "PENDING" ->{
                "\u20B9 "+amountRequested
            }
            else -> {
                "-"
            }
        }
    }

    fun getName(): String {
        // A null or empty requestedTo falls back to requestedBy, so the result is never null.
        return if (requestedTo.isNullOrEmpty()) {
            requestedBy
        } else {
            requestedTo
        }
    }
}
