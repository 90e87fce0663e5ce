package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status is numeric, while codes and ts stay non-null Strings that are not parsed here.
 */
data class ESignResponse (
    @b_2("errCode")
    val errCode: String,
    @b_2("errMsg")
    val errMsg: String,
    @b_2("resCode")
    val resCode: String,
    @b_2("status")
    val status: Int,
    @b_2("ts")
    val ts: String,
    @b_2("txn")
    val txn: String,
    @b_2("UserX509Certificate")
    val UserX509Certificate: String,
)
