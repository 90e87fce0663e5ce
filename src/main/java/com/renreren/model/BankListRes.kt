/*
 * Page of banks with total count and response status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The emptyList() default applies only when built from Kotlin; Gson skips it, so a missing
 * bankList key still gives null.
 */
data class BankListRes(

        @SerializedName("bankList")
        val bankList: List<Bank?>? =  emptyList(),
        @SerializedName("message")
        val message: String?,
        @SerializedName("respcode")
        val respcode: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("total")
        val total: Int?
)
