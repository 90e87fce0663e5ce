/*
 * Holds one transaction-confirmation response parsed by Gson, mapping each snake_case JSON key
 * named in @SerializedName to a Kotlin property, along with nested lists of TransfersData and
 * TryWithOtherBank entries.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so keys missing from the JSON keep their empty string, 0 or empty list. Amounts,
 * charges and net amount are stored as text, so callers must parse them before doing arithmetic,
 * while respcode and status are read as Int.
 */
data class  ConfirmAmount(

   @SerializedName("bank_logo") var bankLogo: String ="",
   @SerializedName("merchant_name") var merchantName: String="",
   @SerializedName("ma_transaction_master_id") var maTransactionMasterId: String="",
   @SerializedName("message") var message: String="",
   @SerializedName("remitter_name") var remitterName: String="",
   @SerializedName("respcode") var respcode: Int=0,
   @SerializedName("status") var status: Int=0,
   @SerializedName("amount") var amount: String="",
   @SerializedName("addedon") var addedon: String="",
   @SerializedName("beneficiary_name") var beneficiaryName: String="",
   @SerializedName("account_number") var accountNumber: String="",
   @SerializedName("bank_name") var bankName: String="",
   @SerializedName("uic") var uic: String="",
   @SerializedName("mobile_number") var mobileNumber: String="",
   @SerializedName("transaction_charges") var transactionCharges: String="",
   @SerializedName("transaction_status") var transactionStatus: String="",
   @SerializedName("net_amount") var netAmount: String="",
   @SerializedName("agent_bank_name") var agentBankName: String="",
   @SerializedName("agent_id") var agentId: String="",
   @SerializedName("transaction_id") var transactionId: String="",
   @SerializedName("transfersData") var transfersData: ArrayList<TransfersData> = arrayListOf(),
   @SerializedName("tryWithOtherBank") var tryWithOtherBank: ArrayList<TryWithOtherBank> = arrayListOf()


)
