/*
 * Holds one deposit record read from JSON by Gson, with each Kotlin property bound to its
 * snake_case JSON key through @SerializedName. The record carries the deposit amount, date and
 * payment mode, the sender's bank details, the bank mapping fields and the approval and record
 * status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson builds the object
 * through it, so any key missing from the JSON leaves an empty string or 0 rather than null. The
 * String? properties are declared to accept a JSON null.
 */
data class Evalue(

    @SerializedName("account_number")
    var accountNumber: String = "",

    @SerializedName("addedon")
    var addedon: String = "",

    @SerializedName("approve_status")
    var approveStatus: String = "",

    @SerializedName("bank_name")
    var bankName: String? = "",

    @SerializedName("bank_tid")
    var bankTid: String? = "",

    @SerializedName("comments")
    var comments: String? = "",

    @SerializedName("deposit_date")
    var depositDate: String = "",

    @SerializedName("evalue_amount")
    var evalueAmount: String = "",

    @SerializedName("ma_renreren_account_master")
    var maRenrerenAccountMaster: Int = 0,

    @SerializedName("ma_request_money_id")
    var maRequestMoneyId: Int = 0,

    @SerializedName("mapped_bank")
    var mappedBank: String? = "",

    @SerializedName("mapped_date")
    var mappedDate: String? = "",

    @SerializedName("mapped_utr")
    var mappedUtr: String? = "",

    @SerializedName("mode_of_payment")
    var modeOfPayment: String = "",

    @SerializedName("narration")
    var narration: String? = "",

    @SerializedName("profileid")
    var profileid: Int = 0,

    @SerializedName("receipt_path")
    var receiptPath: String? = "",

    @SerializedName("record_status")
    var recordStatus: String? = "",

    @SerializedName("sender_account_number")
    var senderAccountNumber: String = "",

    @SerializedName("sender_bank")
    var senderBank: String = "",

    @SerializedName("sender_branch")
    var senderBranch: String = ""
)
