package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts are kept as strings, so no numeric parsing or rounding happens here. mid and userId are
 * Int, while tid is a String. All sixteen fields are required.
 */
data class GenerateOrderPayload(
    @field:b_2("mid") val mid: Int,
    @field:b_2("userid") val userId: Int,
    @field:b_2("order_id") val orderId: String,
    @field:b_2("contact_no") val contactNo: String,
    @field:b_2("amount") val amount: String,
    @field:b_2("version") val version: String,
    @field:b_2("tid") val tid: String,
    @field:b_2("buyer_vpa") val buyerVpa: String,
    @field:b_2("ref_url") val refUrl: String,
    @field:b_2("checksum") val checksum: String,
    @field:b_2("mer_dom") val merDom: String,
    @field:b_2("surcharge_amount") val surchargeAmount: String,
    @field:b_2("customvar") val customvar: String,
    @field:b_2("email") val email: String,
    @field:b_2("call_type") val callType: String,
    @field:b_2("privatekey") val privatekey: String
)
