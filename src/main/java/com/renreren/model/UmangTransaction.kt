/*
 * One history entry as read by Gson, giving department, service, merchant and agent details plus
 * the reference id, type, time and status of a transaction.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Department, service and assessment-detail ids are read as Int, but partner and sub-service ids
 * as String, so the JSON must match those types; dates and status stay raw strings.
 */
data class UmangTransaction(
    @SerializedName("agent_mobile_no") val agentMobileNo: String,
    @SerializedName("dep_state_code") val depStateCode: String,
    @SerializedName("department_id") val departmentId: Int,
    @SerializedName("department_name") val departmentName: String,
    @SerializedName("ma_assesstive_details_id") val maAssesstiveDetailsId: Int,
    @SerializedName("merchant_name") val merchantName: String,
    @SerializedName("partner_id") val partnerId: String,
    @SerializedName("reference_txn_id") val referenceTxnId: String,
    @SerializedName("service_id") val serviceId: Int,
    @SerializedName("service_name") val serviceName: String,
    @SerializedName("sub_service_id") val subServiceId: String,
    @SerializedName("transaction_type") val transactionType: String,
    @SerializedName("txn_date_time") val txnDateTime: String,
    @SerializedName("udf1") val udf1: String,
    @SerializedName("udf2") val udf2: String,
    @SerializedName("status") val status: String
)
