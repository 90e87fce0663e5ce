package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * bankRrn, settlementDate and utrNo default to null, so they may be absent. txnStatusColor and
 * txnStatusIcon carry no key and are mutable, and as constructor properties they still count in
 * equals and hashCode.
 */
data class DrateVanItem(
    @b_2("addedon")
    val addedon: String,
    @b_2("aggregator_order_id")
    val aggregatorOrderId: String,
    @b_2("amount")
    val amount: String,

@b_2("bank_rrn")
val bankRrn: String? = null,

    @b_2("commission_amount")
    val commissionAmount: String,
    @b_2("distributor_company")
    val distributorCompany: String,
    @b_2("distributor_id")
    val distributorId: Int,
    @b_2("ma_transaction_master_id")
    val maTransactionMasterId: Int,
    @b_2("mobile_number")
    val mobileNumber: String,
    @b_2("remarks")
    val remarks: String,
    @b_2("retailer_id")
    val retailerId: Int,
    @b_2("retailer_name")
    val retailerName: String,

@b_2("settlement_date")
val settlementDate: String? = null,

    @b_2("super_distributor_company")
    val superDistributorCompany: String,
    @b_2("super_distributor_id")
    val superDistributorId: Int,
    @b_2("transaction_id")
    val transactionId: String,
    @b_2("transaction_status")
    val transactionStatus: String,
    @b_2("transaction_type")
    val transactionType: String,

@b_2("utr_no")
val utrNo: String? = null,

var txnStatusColor: Int,
var txnStatusIcon: Int
)
