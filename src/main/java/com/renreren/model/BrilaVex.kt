/*
 * Holds one transaction result that Gson decodes, matching each snake_case key given in JsonKey to
 * a property. The numeric codes arrive as Int, and most text fields are nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * txnStatusColor and txnStatusIcon have no JsonKey, so Gson reads them under their own names.
 * Because they are var, they can be set after parsing.
 */
data class BrilaVex(
    @JsonKey("aggregator_order_id")
    val aggregatorOrderId: String?,

    @JsonKey("bank_name")
    val bankName: String?,

    @JsonKey("customer_mobile")
    val customerMobile: String?,

    @JsonKey("customer_name")
    val customerName: String?,

    @JsonKey("initial_bal")
    val initialBal: String?,

    @JsonKey("message")
    val message:String,

    @JsonKey("respcode")
    val responseCode: Int,

    @JsonKey("status")
    val status: Int,

    @JsonKey("tagId")
    val tagId:String?,

    @JsonKey("vrn")
    val vrn: String?,

    @JsonKey("transaction_reason")
    val transactionReason: String?,

    @JsonKey("transaction_status")
    val transactionStatus: String?,

    @JsonKey("transaction_time")
    val transactionTime: String?,

    @JsonKey("ma_transaction_master_id")
    val transactionMasterId: Int,

    var txnStatusColor:Int,

    var txnStatusIcon:Int,

    )
