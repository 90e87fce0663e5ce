/*
 * Gson decodes this response into a message, status codes and a bank list that is null when its
 * key is absent.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetBeneVerifyBankList(
    @SerializedName("beneVerifyBankList")
    val beneVerifyBankList: List<BeneVerifyBank>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
