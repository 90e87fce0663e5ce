/*
 * Holds the nested api_params_iframe object of CmsAmount. Its JSON keys are camelCase, except
 * ma_transaction_master_id, which is renamed.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

/**
 * Every value except maTransactionMasterId is a String, balance included, so numeric use needs
 * parsing.
 */
data class IFrame(
    @SerializedName("adminUrl")
    val adminUrl: String,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("iframeUrl")
    val iframeUrl: String,
    @SerializedName("ma_transaction_master_id")
    val maTransactionMasterId: Int,
    @SerializedName("partnerId")
    val partnerId: String,
    @SerializedName("partnerTxnId")
    val partnerTxnId: String,
    @SerializedName("posting")
    val posting: String,
    @SerializedName("salt")
    val salt: String,
    @SerializedName("sendOtp")
    val sendOtp: String,
    @SerializedName("verifyOtp")
    val verifyOtp: String
)
