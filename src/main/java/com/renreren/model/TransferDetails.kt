/*
 * Holds one transfer's details as sent in JSON, with each property bound by Gson to the snake_case
 * or camelCase key named in its annotation. The nested lists of TransfersData and TryWithOtherBank
 * are bound the same way. Every property is a var, so code can change it after parsing.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter except bankLogo has a default of an empty string, zero or an empty list, so
 * Kotlin callers must always pass bankLogo. Only transactionId, bankLogo and tryWithOtherBank may
 * hold null.
 */
data class TransferDetails(
        @SerializedName("account_number") var accountNumber: String="",
        @SerializedName("transaction_charges") var transactionCharges: String="",
        @SerializedName("bank_name") var bankName: String="",
        @SerializedName("beneficiary_name") var beneficiaryName: String="",
        @SerializedName("transaction_status") var transactionstatus: String="",
        @SerializedName("transaction_id") var transactionId: String?="",
        @SerializedName("message") var message: String="",
        @SerializedName("mobile_number") var mobileNumber: String="",
        @SerializedName("respcode") var respcode: Int=0,
        @SerializedName("status") var status: Int=0,
        @SerializedName("amount") var amount: String="",
        @SerializedName("net_amount") var netAmount: String="",
        @SerializedName("addedon") var addedon: String="",
        @SerializedName("address") var address: String="",
        @SerializedName("transfersData") var transfersData: ArrayList<TransfersData> = arrayListOf(),
        @SerializedName("uic") var uic: String="",
        @SerializedName("remitter_name") var remitterName: String="",
        @SerializedName("merchant_name") var merchantName: String="",
        @SerializedName("bank_logo") var bankLogo: String?,
        @SerializedName("company") var company: String="",
        @SerializedName("agent_bank_name") var agentBankName: String="",
        @SerializedName("agent_id") var agentId: String="",
        @SerializedName("tryWithOtherBank") var tryWithOtherBank: List<TryWithOtherBank>? = emptyList()

)
