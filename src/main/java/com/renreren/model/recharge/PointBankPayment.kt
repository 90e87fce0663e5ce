package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

/**
 * Of the SerializedName-keyed fields, only status is non-null. dataBillResponse has no key and no default, so
 * every constructor call must pass it. amount and transactionAmount are var and can change after
 * construction, which changes equals and hashCode.
 */
data class PointBankPayment(
    @SerializedName("aggregator_order_id")
    val aggregatorOrderId: String?,
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("bill_response")
    val billResponse: String?,
    @SerializedName("customer_mobile")
    val customerMobile: String?,
    @SerializedName("merchant_mobile")
    val merchantMobile: String?,
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("respcode")
    val responseCode: Int?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transaction_amount")
    var transactionAmount: String?,
    @SerializedName("transaction_charges")
    val transactionCharges: String?,
    @SerializedName("transaction_status")
    val transactionStatus: String?,
    @SerializedName("transaction_time")
    val transactionTime: String?,
    @SerializedName("transaction_type")
    val transactionType: String?,
    @SerializedName("utility_name")
    val utilityName: String?,
    @SerializedName("ma_transaction_master_id")
    val maTransactionMasterId: String? = null,
    var dataBillResponse: List<BillResponse>
)
