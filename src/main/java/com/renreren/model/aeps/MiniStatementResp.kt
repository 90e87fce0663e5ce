/*
 * Holds a mini-statement response that Gson parses from JSON. Each annotated property is filled
 * from the JSON key named in its SerializedName, so the Kotlin name can differ from the JSON key,
 * as bank_balance does with bankBalance.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

/**
 * transactionId and unStructuredList carry no annotation, so Gson matches them by their own field
 * names; because they are var, they can also be set after parsing.
 */
data class MiniStatementResp(
    @SerializedName("lastrecord") val lastrecord: List<LastRecord>?,
    @SerializedName("lastrecord_unstructured") val lastRecordUnstructured: String?,
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("bank_balance") val bankBalance: String?,
    @SerializedName("transaction_time") val transactionTime: String?,
    @SerializedName("customer_mobile") val customerMobile: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("uidaiAuthCode") val uidaiAuthCode: String?,
    @SerializedName("customer_aadhaar") val customerAadhaar: String?,
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("terminalId") val terminalId: String?,
    @SerializedName("rrn") val rrn: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("orderid") val orderId: String?,
    @SerializedName("structure_type") val structureType: Boolean,
    var transactionId: String?,
    var unStructuredList: ArrayList<String>?
)
