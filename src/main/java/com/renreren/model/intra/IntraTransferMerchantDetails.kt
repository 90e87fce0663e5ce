/*
 * Wraps a merchant lookup reply, nesting the merchant's profile as MerchantDetails beside the
 * status, code and message fields the other replies carry.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName

data class IntraTransferMerchantDetails(
        @SerializedName("action_code")
        val actionCode: Int,
        @SerializedName("merchant_details")
        val merchantDetails: MerchantDetails,
        @SerializedName("message")
        val message: String,
        @SerializedName("respcode")
        val respcode: Int,
        @SerializedName("status")
        val status: Int
)
