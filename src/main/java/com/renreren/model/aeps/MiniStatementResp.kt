package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only message and structureType are non-null; any other field may be absent. transactionId and
 * unStructuredList carry no key and are var, so they can be set after construction.
 */
data class MiniStatementResp(
    @b_2("lastrecord") val lastrecord: List<LastRecord>?,
    @b_2("lastrecord_unstructured") val lastRecordUnstructured: String?,
    @b_2("message") val message: String,
    @b_2("respcode") val respcode: Int?,
    @b_2("bank_balance") val bankBalance: String?,
    @b_2("transaction_time") val transactionTime: String?,
    @b_2("customer_mobile") val customerMobile: String?,
    @b_2("customer_name") val customerName: String?,
    @b_2("uidaiAuthCode") val uidaiAuthCode: String?,
    @b_2("customer_aadhaar") val customerAadhaar: String?,
    @b_2("bank_name") val bankName: String?,
    @b_2("terminalId") val terminalId: String?,
    @b_2("rrn") val rrn: String?,
    @b_2("status") val status: Int?,
    @b_2("orderid") val orderId: String?,
    @b_2("structure_type") val structureType: Boolean,
    var transactionId: String?,
    var unStructuredList: ArrayList<String>?
)
