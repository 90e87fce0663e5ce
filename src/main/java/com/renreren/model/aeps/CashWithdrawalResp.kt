/*
 * Holds the JSON reply to a cash withdrawal, mapped field by field from snake_case keys through
 * Gson @SerializedName annotations, with one helper that turns the nullable bank RRN into display
 * text.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

/**
 * Amounts and balance arrive as strings and are kept unparsed; status is the only numeric field,
 * transaction_status carries the textual outcome, and bankRrn is the only field declared nullable.
 */
data class CashWithdrawalResp(
    @SerializedName("aggregator_order_id")    val aggregatorOrderId: String,
    @SerializedName("amount")                 val amount: String,
    @SerializedName("bank_balance")           val bankBalance: String,
    @SerializedName("bank_name")              val bankName: String,
    @SerializedName("bank_rrn")               val bankRrn: String?,
    @SerializedName("customer_virtualid")     val customerVirtualId: String,
    @SerializedName("customer_aadhaar")       val customerAadhaar: String,
    @SerializedName("customer_mobile")        val customerMobile: String,
    @SerializedName("customer_name")          val customerName: String,
    @SerializedName("merchant_mobile")        val merchantMobile: String,
    @SerializedName("merchant_name")          val merchantName: String,
    @SerializedName("message")                val message: String,
    @SerializedName("status")                 val status: Int,
    @SerializedName("transaction_reason")     val transactionReason: String,
    @SerializedName("transaction_status")     val transactionStatus: String,
    @SerializedName("transaction_time")       val transactionTime: String
) {
    /** Bank RRN, or "NA" when null */
    fun displayBankErn(): String =
        bankRrn ?: "NA"
}
