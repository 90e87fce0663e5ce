package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Of the b_2-keyed fields, only status is non-null. dataBillResponse has no key and no default, so
 * every constructor call must pass it. amount and transactionAmount are var and can change after
 * construction, which changes equals and hashCode.
 */
data class PointBankPayment(
    @b_2("aggregator_order_id")
    val aggregatorOrderId: String?,
    @b_2("amount")
    var amount: String?,
    @b_2("bill_response")
    val billResponse: String?,
    @b_2("customer_mobile")
    val customerMobile: String?,
    @b_2("merchant_mobile")
    val merchantMobile: String?,
    @b_2("merchant_name")
    val merchantName: String?,
    @b_2("message")
    val message: String?,
    @b_2("provider_name")
    val providerName: String?,
    @b_2("respcode")
    val responseCode: Int?,
    @b_2("status")
    val status: Int,
    @b_2("transaction_amount")
    var transactionAmount: String?,
    @b_2("transaction_charges")
    val transactionCharges: String?,
    @b_2("transaction_status")
    val transactionStatus: String?,
    @b_2("transaction_time")
    val transactionTime: String?,
    @b_2("transaction_type")
    val transactionType: String?,
    @b_2("utility_name")
    val utilityName: String?,
    @b_2("ma_transaction_master_id")
    val maTransactionMasterId: String? = null,
    var dataBillResponse: List<BillResponse>
)
