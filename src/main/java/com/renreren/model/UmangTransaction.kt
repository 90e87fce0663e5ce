package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, so every value must be supplied; all are read-only, and data-class
 * equality compares all sixteen.
 */
data class UmangTransaction(
    @b_2("agent_mobile_no") val agentMobileNo: String,
    @b_2("dep_state_code") val depStateCode: String,
    @b_2("department_id") val departmentId: Int,
    @b_2("department_name") val departmentName: String,
    @b_2("ma_assesstive_details_id") val maAssesstiveDetailsId: Int,
    @b_2("merchant_name") val merchantName: String,
    @b_2("partner_id") val partnerId: String,
    @b_2("reference_txn_id") val referenceTxnId: String,
    @b_2("service_id") val serviceId: Int,
    @b_2("service_name") val serviceName: String,
    @b_2("sub_service_id") val subServiceId: String,
    @b_2("transaction_type") val transactionType: String,
    @b_2("txn_date_time") val txnDateTime: String,
    @b_2("udf1") val udf1: String,
    @b_2("udf2") val udf2: String,
    @b_2("status") val status: String
)
