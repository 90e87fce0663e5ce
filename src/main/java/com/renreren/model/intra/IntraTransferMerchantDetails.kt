package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as b_2

/**
 * merchantDetails is non-nullable, so every instance carries a MerchantDetails object.
 */
data class IntraTransferMerchantDetails(
        @b_2("action_code")
        val actionCode: Int,
        @b_2("merchant_details")
        val merchantDetails: MerchantDetails,
        @b_2("message")
        val message: String,
        @b_2("respcode")
        val respcode: Int,
        @b_2("status")
        val status: Int
)
