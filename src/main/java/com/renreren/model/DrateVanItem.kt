/*
 * Holds one retailer transaction record parsed by Gson, with each property bound to a snake_case
 * JSON key through @SerializedName; RetailerTransactionHistory carries a list of these records.
 * Only bankRrn, settlementDate and utrNo are nullable. txnStatusColor and txnStatusIcon are
 * unannotated vars, so they can be reassigned after parsing.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The null defaults apply only when Kotlin code calls the constructor; Gson can fill fields
 * without running it, so absent keys stay null.
 */
data class DrateVanItem(
    @SerializedName("addedon")
    val addedon: String,
    @SerializedName("aggregator_order_id")
    val aggregatorOrderId: String,
    @SerializedName("amount")
    val amount: String,

@SerializedName("bank_rrn")
val bankRrn: String? = null,

    @SerializedName("commission_amount")
    val commissionAmount: String,
    @SerializedName("distributor_company")
    val distributorCompany: String,
    @SerializedName("distributor_id")
    val distributorId: Int,
    @SerializedName("ma_transaction_master_id")
    val maTransactionMasterId: Int,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("retailer_id")
    val retailerId: Int,
    @SerializedName("retailer_name")
    val retailerName: String,

@SerializedName("settlement_date")
val settlementDate: String? = null,

    @SerializedName("super_distributor_company")
    val superDistributorCompany: String,
    @SerializedName("super_distributor_id")
    val superDistributorId: Int,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("transaction_status")
    val transactionStatus: String,
    @SerializedName("transaction_type")
    val transactionType: String,

@SerializedName("utr_no")
val utrNo: String? = null,

var txnStatusColor: Int,
var txnStatusIcon: Int
)
