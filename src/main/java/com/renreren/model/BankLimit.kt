/*
 * Holds a JSON response of per-bank limits, read by Gson through the @SerializedName keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON is left null.
 */
data class BankLimit(

        @SerializedName("bankListLimits")
        val bankListLimits: List<BankLimits?>?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("respcode")
        val respcode: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("unRegisterBankList")
        val unRegisterBankList: List<Any?>?
)
