/*
 * Holds one customer record mapped by Gson. It keeps the given, received and final balance amounts
 * as strings rather than numbers.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("customer_name")
    var customerName: String,
    @SerializedName("ma_user_id")
    val maUserId: Int,
    @SerializedName("total_amount_given")
    val totalAmountGiven: String,
    @SerializedName("total_amount_received")
    val totalAmountReceived: String,
    @SerializedName("updatedon")
    val updatedon: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("attachment")
    val attachment: String?,
    @SerializedName("final_bal")
    var final_bal: String?,
    @SerializedName("flag")
    var flag: String?,
    var agency:String?,
    var color: Int,
    var textColor: Int,
    var dpText: String,
    var txnType:String
)
