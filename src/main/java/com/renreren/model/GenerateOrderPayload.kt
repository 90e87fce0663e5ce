/*
 * Holds the fields of an order request that Gson serializes to JSON under the snake_case or
 * lowercase keys given in each SerializedName annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from the annotations, not the property names, so renaming a property leaves
 * the wire format unchanged. Amounts are passed as strings, so the caller decides their
 * formatting.
 */
data class GenerateOrderPayload(
    @field:SerializedName("mid") val mid: Int,
    @field:SerializedName("userid") val userId: Int,
    @field:SerializedName("order_id") val orderId: String,
    @field:SerializedName("contact_no") val contactNo: String,
    @field:SerializedName("amount") val amount: String,
    @field:SerializedName("version") val version: String,
    @field:SerializedName("tid") val tid: String,
    @field:SerializedName("buyer_vpa") val buyerVpa: String,
    @field:SerializedName("ref_url") val refUrl: String,
    @field:SerializedName("checksum") val checksum: String,
    @field:SerializedName("mer_dom") val merDom: String,
    @field:SerializedName("surcharge_amount") val surchargeAmount: String,
    @field:SerializedName("customvar") val customvar: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("call_type") val callType: String,
    @field:SerializedName("privatekey") val privatekey: String
)
