/*
 * Holds one cash deposit record, which Gson reads or writes under the JSON keys given in the
 * annotations. Those keys, not the Kotlin property names, fix the format.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, amounts and dates included, so callers pass them as text.
 * mappedUtr is the only property whose key differs from its name.
 */
data class CashInDepositPayload(
    @SerializedName("accMasterId") val accMasterId: String,
    @SerializedName("atmid") val atmid: String,
    @SerializedName("depositeDate") val depositeDate: String,
    @SerializedName("evalueAmt") val evalueAmt: String,
    @SerializedName("mapped_utr") val mappedUtr: String,
    @SerializedName("modeOfPayment") val modeOfPayment: String,
    @SerializedName("narration") val narration: String,
    @SerializedName("payeeVPA") val payeeVPA: String,
    @SerializedName("profileid") val profileid: String,
    @SerializedName("senderAccNumber") val senderAccNumber: String,
    @SerializedName("senderBankName") val senderBankName: String,
    @SerializedName("senderBranchName") val senderBranchName: String,
    @SerializedName("uploadUrl") val uploadUrl: String
)
