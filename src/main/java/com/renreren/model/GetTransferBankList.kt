/*
 * Gson fills this response from the JSON keys named in each SerializedName annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only transferBankList is nullable.
 */
data class GetTransferBankList(
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("transferBankList") val transferBankList: List<TransferBank>?
)
