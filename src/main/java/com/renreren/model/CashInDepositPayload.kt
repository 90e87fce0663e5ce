package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, including the amount evalueAmt, is a non-null String, so all thirteen must be
 * supplied; mappedUtr's annotation string is "mapped_utr".
 */
data class CashInDepositPayload(
    @b_2("accMasterId") val accMasterId: String,
    @b_2("atmid") val atmid: String,
    @b_2("depositeDate") val depositeDate: String,
    @b_2("evalueAmt") val evalueAmt: String,
    @b_2("mapped_utr") val mappedUtr: String,
    @b_2("modeOfPayment") val modeOfPayment: String,
    @b_2("narration") val narration: String,
    @b_2("payeeVPA") val payeeVPA: String,
    @b_2("profileid") val profileid: String,
    @b_2("senderAccNumber") val senderAccNumber: String,
    @b_2("senderBankName") val senderBankName: String,
    @b_2("senderBranchName") val senderBranchName: String,
    @b_2("uploadUrl") val uploadUrl: String
)
