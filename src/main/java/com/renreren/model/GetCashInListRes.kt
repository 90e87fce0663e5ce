/*
 * Gson maps this JSON response by its SerializedName keys onto the fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * evalueList may be null; nextFlag defaults to false, and respcode and status default to 0.
 */
data class GetCashInListRes(
    @SerializedName("evalueList")
    var evalueList: List<Evalue>?,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("nextFlag")
    var nextFlag: Boolean = false,
    @SerializedName("respcode")
    var respcode: Int = 0,
    @SerializedName("status")
    var status: Int = 0
)
