/*
 * Lead response envelope: status and message strings plus a MerchantLead under data, read as
 * data.comment.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class MerchantLeadCommon(
    @SerializedName("data")
    val `data`: MerchantLead,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
){
}
