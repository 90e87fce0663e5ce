/*
 * Mirrors an e-sign reply: error code and message, result code, status, ts, txn and a certificate
 * string whose property keeps the JSON key's capitalization.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ESignResponse (
    @SerializedName("errCode")
    val errCode: String,
    @SerializedName("errMsg")
    val errMsg: String,
    @SerializedName("resCode")
    val resCode: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("ts")
    val ts: String,
    @SerializedName("txn")
    val txn: String,
    @SerializedName("UserX509Certificate")
    val UserX509Certificate: String,
)
